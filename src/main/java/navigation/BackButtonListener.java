package navigation;

import java.util.List;

import app.feed.model.ParcelableEntry;

/**
 * A host activity that takes over the picker screen it holds (SearchFieldFragment): its back
 * button and the fields chosen when the user taps done.
 */
public interface BackButtonListener {
    void onBackButtonClicked();

    void onFieldsSelected(List<ParcelableEntry> selectedFields);
}
