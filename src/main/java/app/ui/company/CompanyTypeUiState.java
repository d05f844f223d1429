package app.ui.company;

/**
 * @param showLoader Display progress view
 * @param showRetryView Display error view
 * @param showContentView Display content(Company type list) view
 *
 * Company type screen ui state
 */
public final class CompanyTypeUiState {
    /**
     * This is the only mutable field, and equals and hashCode both read it. Changing it after the
     * object is used as a hash key changes its hash.
     */
    public boolean showLoader;
    public final boolean showRetryView;
    public final boolean showContentView;

    /**
     * @param showLoader Display progress view
     * @param showRetryView Display error view
     * @param showContentView Display content(Company type list) view
     *
     * Company type screen ui state
     */
    public CompanyTypeUiState(boolean showLoader, boolean showRetryView, boolean showContentView) {
        this.showLoader = showLoader;
        this.showRetryView = showRetryView;
        this.showContentView = showContentView;
    }

    /**
     *
     * @param showLoader  Display progress view
     * @param showRetryView Display error view
     * @param showContentView Display content(Company type list) view
     * @param mask bits 1, 2 and 4 replace the matching value with false
     *
     *                        Company type ui state constructor
     */
    public CompanyTypeUiState(boolean showLoader,boolean showRetryView,boolean showContentView,int mask ) {
         // A set mask bit wins over the argument. For example, mask 5 with (true, true, true)
         // gives (false, true, false).
         if((mask & 1) != 0)
        {
            showLoader = false;
        }

        if((mask & 2) != 0)
        {
            showRetryView = false;
        }

        if((mask & 4) != 0)
        {
            showContentView = false;
        }

        this.showLoader = showLoader;
        this.showRetryView = showRetryView;
        this.showContentView = showContentView;
    }

    /**
     *
     * @param copy state whose values are used where the mask asks for them
     * @param showLoader  Display progress view
     * @param showRetryView Display error view
     * @param showContentView Display content(Company type list) view
     * @param mask bits 1, 2 and 4 take the matching value from copy
     *
     * Construct the new company type ui state
     */
    public static CompanyTypeUiState copy(CompanyTypeUiState copy, boolean showLoader, boolean showRetryView, boolean showContentView, int mask) {
        // Here a set bit takes the value from copy, the opposite sense to the masked constructor.
        // Mask 0 uses all three arguments, and mask 7 reproduces copy unchanged.
        if((mask & 1) != 0)
        {
            showLoader = copy.showLoader;
        }

        if((mask & 2) != 0)
        {
            showRetryView = copy.showRetryView;
        }

        if((mask & 4) != 0)
        {
            showContentView = copy.showContentView;
        }

        return new CompanyTypeUiState(showLoader, showRetryView, showContentView);
    }

    /**
     *
     * @return [String] returns the state of company type ui
     */
    @Override
    public String toString() {
        return "CompanyTypeUiStat(" + "showLoader=" + this.showLoader + ", showRetryView=" + this.showRetryView + ", showContentView=" + this.showContentView + ')';
    }

    /**
     *
     *  returns the hash code of company type ui
     */
    @Override
    public int hashCode() {
        // For example, (true, false, true) gives (1*31 + 0)*31 + 1 = 962.
        int result = this.showLoader ? 1 : 0;
        result *=  31;
        result +=  this.showRetryView ? 1 : 0;
        result *=  31;
        result +=  this.showContentView ? 1 : 0;
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // Equal when it is the same instance, or another CompanyTypeUiState whose three flags all
        // match.
        if (this != other && (!(other instanceof CompanyTypeUiState) || this.showLoader != ((CompanyTypeUiState)other).showLoader || this.showRetryView != ((CompanyTypeUiState)other).showRetryView || this.showContentView != ((CompanyTypeUiState)other).showContentView)) {
            return false;
        }

        return true;
    }

    public CompanyTypeUiState() {
        // Mask 7 clears all three flags, so the default state shows no view.
        this(false, false, false, 7);
    }
}
