package extensions

import android.widget.EditText
import common.setOnDoneAction

/** Runs action when the keyboard's Done key is pressed in this field. */
fun EditText.onEditorDone(action: () -> Unit) = setOnDoneAction(action)
