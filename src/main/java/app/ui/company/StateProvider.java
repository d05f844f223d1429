package app.ui.company;

/**
 * CompanyAddViewModel provider
 */
public interface StateProvider {
    /**
    * @return [CompanyAddViewModel] return company add view model
    */
    CompanyAddViewModel getState();
}
