package app.view.presenter;

/**
 * The add-customer component's module: keeps the screen that builds the component, as the view
 * its presenter talks to. Each constructor sets one view; the other stays null.
 */
public class ViewHolder {
    public CreateCustomerView view;
    public ProfileView profileView;

    public ViewHolder(CreateCustomerView view) {
        this.view = view;
    }

    public ViewHolder(ProfileView profileView) {
        this.profileView = profileView;
    }
}
