/*
 * Shows a product's pricing summary sections and acts as PricingSummaryView for a presenter
 * injected through setPresenter. Fragment arguments, or saved state holding a copy of them, supply
 * a serialized PriceCatalog, a calculation type and a title, which are passed to
 * presenter.showSummary. The presenter answers through showTitle and showSummaryRows. Rows are
 * appended to the adapter, and the indexes of the revenue, expenses, gross list and retail margin
 * sections are recorded on it.
 */
package quavetro.summary

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.ButterKnife

import com.talbelix.parkstreet.view.base.BaseViewFragment
import com.talbelix.parkstreet.view.quavetro.QuaveTroPresenter
import com.parkstreet.R

import app.feed.PriceCatalog

import kotlinx.android.synthetic.main.fragment_interactive_pricing_summary.*

class QuaveTroSummaryFragment : BaseViewFragment(), PricingSummaryView {
    // setPresenter must run before onActivityCreated and onStart, which both use this field.
    private lateinit var presenter: PricingSummaryPresenter


    override fun setPresenter(presenter: PricingSummaryPresenter) {
        this.presenter = presenter
    }

    override fun getViewContext(): Context {
        // Throws if the fragment is detached, because a null activity cannot be cast to a non-null
        // Context.
        return activity as Context
    }
    // Created in onViewCreated; rows delivered before that are ignored.
    private var adapter: PricingSummaryAdapter? = null



    override fun showSummaryRows(dataList: List<PriceCatalog.PriceSection>) {
        adapter?.let { adapter ->
            adapter.items.addAll(dataList)
            adapter.items.let {
                if (it.isNotEmpty()) {

                    // Each section takes the first matching branch only. A section with a
                    // grossTotal and non-empty values becomes grossListPosition even if its
                    // grossTotal title is the retail margin label. The whole list is rescanned on
                    // every call, so later matches overwrite earlier ones: revenue titles at 2 and
                    // 5 leave 5.
                    it.forEachIndexed { index, priceSection ->
                        when {
                            priceSection.title == adapter.revenueLabel -> {
                                adapter.revenueHeaderPosition = index
                            }
                            priceSection.title == adapter.expensesLabel -> {
                                adapter.expensesHeaderPosition = index
                            }
                            // A null listOfValues compares as false here.
                            priceSection.grossTotal != null && priceSection.listOfValues?.isNotEmpty() == true -> {
                                adapter.grossListPosition = index
                            }
                            priceSection.grossTotal != null && priceSection.grossTotal?.title == adapter.retailMarginLabel  -> {
                                adapter.grossLinePosition = index
                            }

                        }
                    }
                }
            }
            // A full refresh is used because the appended rows can move any of the recorded
            // positions.
            adapter.notifyDataSetChanged()
        }
    }

    override fun showTitle(productName: String) {
        titleSectionHeader.setText(productName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_interactive_pricing_summary, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A fresh start reads the fragment arguments, while a restore reads the bundle that
        // onSaveInstanceState filled with those same arguments.
        when (savedInstanceState) {
            null -> loadArguments(arguments)
            else -> loadArguments(savedInstanceState)
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.trackSummary(activity, QuaveTroSummaryFragment::class.java.simpleName)
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copying the arguments lets loadArguments read the same keys after a restore.
        outState.putAll(arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerViewSection.setHasFixedSize(true)
        adapter = PricingSummaryAdapter(ArrayList<PriceCatalog.PriceSection>()).also {
            recyclerViewSection.adapter = it
        }
    }

    private fun loadArguments(savedInstanceState: Bundle?) {
        // The bundle replaces the arguments, so a later save stores these values again.
        arguments = savedInstanceState
        // The casts are non-null, so a missing "data" or "calculationType" entry throws; title may
        // be null.
        val data                                                    = arguments?.getSerializable("data") as PriceCatalog
        val calculationType                                         = arguments?.getSerializable("calculationType") as QuaveTroPresenter.CalculationType
        val title                                                   = arguments?.getString("title")
        presenter.showSummary(data, calculationType, title)
    }
}
