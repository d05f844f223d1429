/*
 * Backs a RecyclerView of order rows, with one OrderProduct in items per row, starting from a
 * single blank row. Each row's handlers write edits straight back into the OrderProduct at that
 * row's adapter position and recompute its total. onBindViewHolder copies the stored values back
 * into the views and, while showErrors is true, shows validation messages. Clicking a row's
 * product field builds a selectable list from products, records the row on the host fragment and
 * asks the presenter's view to show the list. onProductSelected then fills in the row from the
 * chosen entry. context is captured only in onCreateViewHolder, so the total and error texts need
 * a holder to have been created first.
 */
package com.talbelix.parkstreet.view.customer.detail.addorder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.NumberUtils;
import app.common.ViewUtils;
import app.feed.TextValue;
import app.format.CurrencyFormatter;
import app.listener.TextInputHelper;
import app.feed.model.ParcelableEntry;
import app.order.AddOrderView;
import app.order.NullQuadFunction;
import app.order.OrderProduct;
import util.AddressFormatter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.utils.CustomSpinner;
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductHolder> implements ProductListener {
    /**
     * Typed SelectionHost, but onProductClick casts it to AddRetailOrderFragment.
     */
    public final ProductAdapter.SelectionHost listener;
    /**
     * Null until onCreateViewHolder runs; updateTotal and the error messages read it.
     */
    public Context context;
    /**
     * Each TextValue provides the product id in name, the display name in text and the unit price
     * in code.
     */
    public List<TextValue> products;
    public List<OrderProduct> items;
    public boolean showErrors;
    public String[] caseOptions;
    /**
     * Inserted after "$" by onAmountValueUpdated to complete a price typed as "$.".
     */
    public String zeroPrefix;

    public ProductAdapter(ProductAdapter.SelectionHost listener) {
        this.products = new ArrayList<>();
        this.items = new ArrayList<>();
        this.zeroPrefix = "0";
        this.listener = listener;
        // The list starts with one empty row, so a blank product form is shown.
        this.items.add(new OrderProduct());
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ProductAdapter.ProductHolder holder, int position) {
        TextView productsNumberTextView = holder.productsNumberTextView;
        // Rows are numbered from 1, so position 0 shows as product 1.
        Object[] formatArgs = new Object[]{position + 1};
        productsNumberTextView.setText(productsNumberTextView.getResources().getString(R.string.product_number_format, formatArgs));
        // The first row keeps its layout space but offers no delete.
        holder.deleteButton.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.casesSpinner.setAdapter(new ArrayAdapter(holder.casesSpinner.getContext(), R.layout.place_retail_order_spinner_item, holder.casesSpinner.getResources().getStringArray(R.array.cases_bottle_array)));
        OrderProduct product = this.items.get(position);
        // Setting the text fires the quantity watcher, which stores the trimmed text back and
        // recomputes the total.
        holder.quantityEditText.setText(product.quantity);
        holder.priceEditText.setText(product.price);
        // The tag marks a field that already has the dollar-format watcher, so a reused holder
        // does not get a second one on rebind.
        if (holder.priceEditText.getTag(R.id.priceEditText) == null) {
            ViewUtils.addDollarFormatWatcher(holder.priceEditText, holder.priceEditText, NullQuadFunction.INSTANCE);
            holder.priceEditText.setTag(R.id.priceEditText, Boolean.TRUE);
        }
        this.updateTotal(holder);
        // Shows "name [id]" and blanks the field only when both parts are empty; for example, name
        // "Ale" with an empty id shows "Ale []".
        holder.productSpinner.setText(TextUtils.isEmpty(product.name) && TextUtils.isEmpty(product.productId) ? "" : String.format("%s [%s]", product.name, product.productId));
        Spinner spinner = holder.casesSpinner;
        Context context = spinner.getContext();
        String uom = product.uom;
        if (this.caseOptions == null) {
            this.caseOptions = context.getResources().getStringArray(R.array.cases_bottle_array);
        }

        // Select the stored unit, falling back to the first entry
        int i = 0;

        // For example, a uom equal to the entry at index 1 selects 1, while a null or unknown uom
        // runs off the end and selects 0.
        while(true) {
            if (i >= this.caseOptions.length) {
                i = 0;
                break;
            }

            if (this.caseOptions[i].equals(uom)) {
                break;
            }

            ++i;
        }

        spinner.setSelection(i);
        if (this.showErrors) {
            // Errors appear only while showErrors is true.
            holder.productErrorTextView.setVisibility(TextUtils.isEmpty(product.productId) ? View.VISIBLE : View.GONE);
            holder.priceErrorTextView.setVisibility(TextUtils.isEmpty(product.price) ? View.VISIBLE : View.GONE);
            // A quantity that parses to zero, such as "0" or "00", or to no int, such as "1.5",
            // shows the invalid message. An empty quantity shows the mandatory-field message.
            if (!TextUtils.isEmpty(product.quantity) && NumberUtils.parseIntOrZero(product.quantity) == 0) {
                // Uses the context captured in onCreateViewHolder.
                holder.quantityErrorTextView.setText(this.context.getString(R.string.msg_invalid_quantity));
                holder.quantityErrorTextView.setVisibility(View.VISIBLE);
            } else if (TextUtils.isEmpty(product.quantity)) {
                holder.quantityErrorTextView.setVisibility(View.VISIBLE);
                holder.quantityErrorTextView.setText(this.context.getString(R.string.msg_mandatory_field));
            } else {
                holder.quantityErrorTextView.setVisibility(View.GONE);
            }
        } else {
            // casesErrorTextView is never changed in either branch.
            holder.productErrorTextView.setVisibility(View.GONE);
            holder.quantityErrorTextView.setVisibility(View.GONE);
            holder.priceErrorTextView.setVisibility(View.GONE);
        }

    }

    @Override
    public ProductAdapter.ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        return new ProductAdapter.ProductHolder(LayoutInflater.from(this.context).inflate(R.layout.row_add_retail_order, parent, false), this);
    }

    /**
     * position is the row to update and offset indexes products. The id comes from the entry while
     * the name and price come from products[offset], so both have to describe the same product. A
     * null entry clears the row's price, quantity, id and name.
     */
    public void onProductSelected(ParcelableEntry parcelableEntry, int position, int offset) {
        OrderProduct product = this.items.get(position);
        if (parcelableEntry == null) {
            product.price = "";
            product.quantity = "";
            product.productId = "";
            product.name = "";
        } else {
            product.productId = parcelableEntry.key;
            product.name = (this.products.get(offset)).text;
            product.price = (this.products.get(offset)).code;
        }

        // Rebinds only this row, which pushes the new values into its views.
        notifyItemRangeChanged(position, 1);
    }

    /**
     * The total is quantity times price, parsed as doubles. For example, price "2.50" and quantity
     * "4" give "10.0", which is passed to CurrencyFormatter. If either value is empty, the total
     * shows the default text instead. Double.parseDouble throws NumberFormatException for text
     * that is not a number.
     */
    public final void updateTotal(ProductAdapter.ProductHolder holder) {
        OrderProduct product = this.items.get(holder.getAdapterPosition());
        if (!TextUtils.isEmpty(product.price) && !TextUtils.isEmpty(product.quantity)) {
            TextView totalEditText = holder.totalEditText;
            double price = Double.parseDouble(product.price);
            double quantity = Double.parseDouble(product.quantity);
            String total = String.valueOf(quantity * price);
            totalEditText.setText(CurrencyFormatter.format(total, false));
        } else {
            holder.totalEditText.setText(this.context.getString(R.string.total_default_value));
        }

    }

    /**
     * An inner class, so each holder reaches its adapter both through ProductAdapter.this and
     * through listener.
     */
    public class ProductHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.productsNumberTextView)
        public TextView productsNumberTextView;
        @BindView(R.id.deleteButton)
        public ImageButton deleteButton;
        @BindView(R.id.productSpinner)
        public TextView productSpinner;
        @BindView(R.id.casesSpinner)
        public CustomSpinner casesSpinner;
        @BindView(R.id.productErrorTextView)
        public TextView productErrorTextView;
        @BindView(R.id.quantityErrorTextView)
        public TextView quantityErrorTextView;
        @BindView(R.id.casesErrorTextView)
        public TextView casesErrorTextView;
        @BindView(R.id.priceErrorTextView)
        public TextView priceErrorTextView;
        @BindView(R.id.quantityEditText)
        public EditText quantityEditText;
        @BindView(R.id.priceEditText)
        public EditText priceEditText;
        @BindView(R.id.totalEditText)
        public TextView totalEditText;
        /**
         * The adapter itself, passed from onCreateViewHolder; the handlers cast it back to
         * ProductAdapter.
         */
        public final ProductListener listener;

        public ProductHolder(View view, ProductListener listener) {
            super(view);
            this.listener = listener;
            // Binding here attaches the row's click, selection and text listeners.
            ButterKnife.bind(this, view);
        }

        @OnItemSelected({R.id.casesSpinner})
        public void onCasesOrBottomItemSelected(int position) {
            ProductAdapter adapter = (ProductAdapter) this.listener;
            // The spinner entries and caseOptions both come from cases_bottle_array, so the same
            // index means the same option.
            adapter.items.get(getAdapterPosition()).uom = adapter.caseOptions[position];
        }

        @OnTextChanged({R.id.quantityEditText})
        public void onProductNameValueUpdated(Editable editable) {
            ((ProductAdapter) this.listener).items.get(getAdapterPosition()).quantity = TextInputHelper.getTrimmedText(this.quantityEditText);
            ProductAdapter.this.updateTotal(this);
        }

        @OnTextChanged({R.id.priceEditText})
        @SuppressLint("SetTextI18n")
        public void onAmountValueUpdated(Editable editable) {
            String dollarAmount = this.priceEditText.getText().toString();
            // "$." becomes "$0."
            if (dollarAmount.startsWith("$.")) {
                // Inserts the first character of zeroPrefix at index 1, so "$.5" becomes "$0.5".
                // That edit re-enters this handler, and on the second pass the text starts with
                // "$0." and nothing more is inserted.
                editable.insert(1, ProductAdapter.this.zeroPrefix, 0, 1);
            }

            ((ProductAdapter) this.listener).items.get(getAdapterPosition()).price = TextInputHelper.getTrimmedText(this.priceEditText).replace("$", "");
            ProductAdapter.this.updateTotal(this);
        }

        @OnClick({R.id.deleteButton})
        public void onDeleteButtonClick() {
            ProductAdapter adapter = (ProductAdapter) this.listener;
            int adapterPosition = getAdapterPosition();
            // NO_POSITION means the holder is not bound to a row, so there is nothing to remove.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            adapter.items.remove(adapterPosition);
            // A full refresh renumbers every row after the removed one and hides delete again on
            // whichever row is now first.
            adapter.notifyDataSetChanged();
        }

        @OnClick({R.id.productSpinner})
        public void onProductClick(View view) {
            ProductAdapter adapter = ProductAdapter.this;
            ProductAdapter.SelectionHost host = adapter.listener;
            List<TextValue> products = adapter.products;
            int position = getAdapterPosition();
            // Used below to mark the list entry that matches the product already chosen for this
            // row.
            String productId = ProductAdapter.this.items.get(getAdapterPosition()).productId;
            AddRetailOrderFragment fragment = (AddRetailOrderFragment) host;
            // The row is recorded before the emptiness check, so it is set even when no list is
            // shown.
            fragment.position = position;
            AddOrderPresenter presenter = (AddOrderPresenter) fragment.presenter;
            Objects.requireNonNull(presenter);
            // With null or empty products, no list is shown.
            if (products != null && !products.isEmpty()) {
                AddOrderView orderView = presenter.view;
                Navigator navigator = presenter.navigator;
                Objects.requireNonNull(presenter.categoryMapper);
                ArrayList<ParcelableEntry> entries = new ArrayList<>();
                for (TextValue value : products) {
                    ParcelableEntry entry = new ParcelableEntry();
                    // Only the entry whose id equals the row's current product id is enabled; a
                    // row with no product enables none.
                    entry.enabled = productId != null && productId.equals(value.name);
                    entry.key = value.name;
                    entry.value = AddressFormatter.join(new StringBuilder().append(value.text).append(" ["), value.name, "]");
                    entries.add(entry);
                }
                orderView.showProductList(navigator, entries);
            }
        }
    }

    /**
     * Has no methods; onProductClick casts the host to AddRetailOrderFragment.
     */
    public interface SelectionHost {
    }
}
