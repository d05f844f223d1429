package app.ui.company;

import android.view.View;

import com.talbelix.parkstreet.view.custom.BubbleEditText;
import com.talbelix.parkstreet.view.mycompany.add.CreateCompanyFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 *
 *
 * @param key value that must not be null
 * @param value text that names the checked value
 * @param dataInUI text shown in the field
 * @param editText field that gets the text
 * @param fragment fragment whose view is returned
 * @return [View] view after editing.
 *
 * @see CompanyAddViewModel
 */
public final class FormFieldBinder {
    /**
     * Returns the fragment's root view, not the edited field. Fragment.getView returns null when
     * the fragment currently has no view.
     */
    public static View bindTextField(final String key, final String value, final String dataInUI, final BubbleEditText editText, final CreateCompanyFragment fragment) {
      Intrinsics.checkNotNullExpressionValue(key, value);

      editText.setText(StringsKt.trim(dataInUI).toString());

      return fragment.getView();
    }
}
