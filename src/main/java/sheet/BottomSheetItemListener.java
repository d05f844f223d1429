package sheet;

/** The bottom-sheet listener, given the sheet as BottomSheet. */
public interface BottomSheetItemListener extends com.kennyc.bottomsheet.BottomSheetListener {
}
