/*
 * Carries one view for the add-customer screens. Each constructor sets exactly one of the three
 * fields and leaves the other two null, so code that reads a field must know which constructor was
 * used.
 */
package app.view.presenter;

// Keeps whichever view the creating screen passed in.
public class AddCustomerModule {
    public CreateCustomerReviewView reviewView;
    public ProfileView profileView;
    public CreateCustomerView createCustomerView;

    public AddCustomerModule(CreateCustomerView createCustomerView) {
        this.createCustomerView = createCustomerView;
    }

    public AddCustomerModule(CreateCustomerReviewView reviewView) {
        this.reviewView = reviewView;
    }

    public AddCustomerModule(ProfileView profileView) {
        this.profileView = profileView;
    }
}
