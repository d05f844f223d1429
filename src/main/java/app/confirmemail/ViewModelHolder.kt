/*
 * Lets an implementer expose one LoginViewModel through a read-only property.
 */
package app.confirmemail

interface ViewModelHolder {
    val viewModel: LoginViewModel
}
