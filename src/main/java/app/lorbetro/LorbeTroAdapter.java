/*
 * Builds the pages of the company approval popup from one CompanyAccess: a page for companies with
 * a first login, a page for first-time approved companies and a company switcher page. The
 * constructor counts which pages exist, getItemViewType maps positions to those pages and
 * onCreateViewHolder picks a holder class per type. onBindViewHolder then fills the title and icon
 * according to the holder class. All three pages share one layout.
 */
package app.lorbetro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.parkstreet.R;

import java.util.Collection;
import java.util.List;

import app.feed.CompanyAccess;

public final class LorbeTroAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final CompanyAccess approvalStatus;
    /**
     * Computed once in the constructor.
     */
    public final int itemCount;

    public LorbeTroAdapter(CompanyAccess approvalStatus) {
        this.approvalStatus = approvalStatus;
        Collection loginCompanies = approvalStatus.getFirstTimeLoginCompanies();
        // One page per non-empty list, plus the switcher page when there are multiple companies.
        // Login and approved lists both non-empty with multiple companies gives 3, only approved
        // companies without multiple gives 1, and nothing at all gives 0.
        int count = !loginCompanies.isEmpty() ? 1 : 0;
        Collection approvedCompanies = approvalStatus.getFirstTimeApprovedCompanies();
        if (!approvedCompanies.isEmpty()) {
            count += 1;
        }
        this.itemCount = approvalStatus.getHasMultipleCompanies() ? count + 1 : count;
    }

    @Override
    public int getItemCount() {
        return this.itemCount;
    }

    // 0: first-login companies, 1: approved companies, 2: company switcher
    @Override
    public int getItemViewType(int position) {
        Collection loginCompanies = this.approvalStatus.getFirstTimeLoginCompanies();
        boolean isApprovedPage = true;
        boolean hasLoginCompanies = !loginCompanies.isEmpty();
        Collection approvedCompanies = approvalStatus.getFirstTimeApprovedCompanies();
        boolean hasApprovedCompanies = !approvedCompanies.isEmpty();
        // Position 0 is the login page if there is one, otherwise the approved page if there is
        // one, otherwise the switcher. Position 1 is
        // the approved page only after a login page. Every other position is the switcher.
        if (position != 0) {
            // Worked example: with both lists non-empty, position 1 returns 1 and position 2
            // returns 2. With only the login list, position 1 returns 2.
            if (!hasLoginCompanies || !hasApprovedCompanies || position != 1) {
                isApprovedPage = false;
            }
            return isApprovedPage ? 1 : 2;
        }
        // Position 0 with no login companies returns 1 if approved companies exist, otherwise 2
        // for the switcher.
        if (!hasLoginCompanies) {
            return hasApprovedCompanies ? 1 : 2;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class, chosen in onCreateViewHolder from the view type, decides which page is
        // filled here; the position itself is not read.
        if (holder instanceof ApprovedCompanyViewHolder) {
            String title;
            // This holder only exists when the approved list is non-empty, so the else branch
            // handles exactly one company and reads its name through jf.f_2.i.
            if (approvalStatus.getFirstTimeApprovedCompanies().size() > 1) {
                List<CompanyAccess.ApprovedCompany> approvedCompanies = approvalStatus.getFirstTimeApprovedCompanies();
                // Company names are joined with ", " through ApprovedCompanyNameMapper.
                String companyList = jf.f_2.k(approvedCompanies, ", ", null, null, 0, null, ApprovedCompanyNameMapper.INSTANCE, 30);
                // The two characters starting at the index from vf.f_2.v, the length of ", ", are
                // replaced by the localized and string padded with spaces. An index of 0 or below
                // keeps the joined list as is. Two names "A, B" become "A and B" when R.string.and
                // is "and".
                int indexOfSeparator = vf.f_2.v(companyList, ", ", 0, false, 6);
                // The first separator is replaced with "and"
                String formattedList = indexOfSeparator > 0
                        ? vf.f_2.y(companyList, indexOfSeparator, indexOfSeparator + 2,
                        " " + holder.itemView.getResources().getString(R.string.and) + " ").toString()
                        : companyList;
                title = holder.itemView.getResources().getString(R.string.company_approval_popup_title1_format, formattedList);
            } else {
                List<CompanyAccess.ApprovedCompany> approvedCompanies = approvalStatus.getFirstTimeApprovedCompanies();
                title = holder.itemView.getResources().getString(R.string.company_approval_popup_title2_format,
                        jf.f_2.i(approvedCompanies).getCompanyName());
            }
            BaseViewHolder approvedCompanyViewHolder = (ApprovedCompanyViewHolder) holder;
            approvedCompanyViewHolder.titleView.setText(title);
            approvedCompanyViewHolder.iconView.setImageResource(R.drawable.img_company_approval_info);
        } else if (holder instanceof SwitcherViewHolder) {
            BaseViewHolder switcherViewHolder = (SwitcherViewHolder) holder;
            // The switcher page uses fixed text and icon with no company data.
            switcherViewHolder.titleView.setText(holder.itemView.getResources().getString(R.string.company_approval_popup_switcher_title));
            switcherViewHolder.iconView.setImageResource(R.drawable.img_company_approval_swicher);
        } else if (holder instanceof LoginCompanyViewHolder) {
            List<CompanyAccess.LoginCompany> loginCompanies = approvalStatus.getFirstTimeLoginCompanies();
            // The login page joins the company names and the full names separately, each with ",
            // ", and turns the separator at the found index into a padded localized and, as the
            // approved page does.
            String companyNames = jf.f_2.k(loginCompanies, ", ", null, null, 0, null, LoginCompanyNameMapper.INSTANCE, 30);
            int index = vf.f_2.v(companyNames, ", ", 0, false, 6);
            String join = index > 0
                    ? vf.f_2.y(companyNames, index, index + 2,
                    " " + holder.itemView.getResources().getString(R.string.and) + " ").toString()
                    : companyNames;
            List<CompanyAccess.LoginCompany> companies = approvalStatus.getFirstTimeLoginCompanies();
            String joined = jf.f_2.k(companies, ", ", null, null, 0, null, LoginFullNameMapper.INSTANCE, 30);
            int fullNameSeparatorIndex = vf.f_2.v(joined, ", ", 0, false, 6);
            String title2 = fullNameSeparatorIndex > 0
                    ? vf.f_2.y(joined, fullNameSeparatorIndex, fullNameSeparatorIndex + 2,
                    " " + holder.itemView.getResources().getString(R.string.and) + " ").toString()
                    : joined;
            BaseViewHolder loginCompanyViewHolder = (LoginCompanyViewHolder) holder;
            // The format receives the joined full names first and the joined company names second.
            loginCompanyViewHolder.titleView.setText(holder.itemView.getResources()
                    .getString(R.string.company_affiliation_request_approval_popup_title_format, title2, join));
            loginCompanyViewHolder.iconView.setImageResource(R.drawable.img_affiliation_approved);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same layout and only the holder class differs. Any type
        // other than 0, 1 or 2 throws.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_popup_company_approval_status, parent, false);
        switch (viewType) {
            case 0:
                return new LoginCompanyViewHolder(view);
            case 1:
                return new ApprovedCompanyViewHolder(view);
            case 2:
                return new SwitcherViewHolder(view);
            default:
                throw new RuntimeException("Invalid viewType value");
        }
    }

    /**
     * Caches the title and icon views found by id; both ids must exist in the inflated layout,
     * since findViewById returns null otherwise.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public final ImageView iconView;

        public final TextView titleView;

        public BaseViewHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.titleTextView);
            titleView = (TextView) view;
            View imageView = itemView.findViewById(R.id.imageView);
            iconView = (ImageView) imageView;
        }
    }

    /**
     * The three subclasses add nothing beyond their type, which onBindViewHolder tests with
     * instanceof.
     */
    public final class LoginCompanyViewHolder extends BaseViewHolder {
        public LoginCompanyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class ApprovedCompanyViewHolder extends BaseViewHolder {
        public ApprovedCompanyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class SwitcherViewHolder extends BaseViewHolder {
        public SwitcherViewHolder(View itemView) {
            super(itemView);
        }
    }
}
