/*
 * Adds nothing to BaseView; SettingsPresenter uses it as its view type.
 */
package app.settings;

import presentation.base.BaseView;

public interface SettingsView extends BaseView {
}
