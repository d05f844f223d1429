/*
 * Backs a RecyclerView of shipment product lines, one row per ProductRecord in productLines. Each
 * row is drawn as an import row when shippingType matches the import id, and as an export row
 * otherwise. onBindViewHolder copies record values into the row views, and the holders' watchers
 * and click handlers write edits back into the same ProductRecord objects, found by adapter
 * position. That makes productLines mutable state shared by the adapter and every holder. Because
 * setText fires those watchers, binding a row also writes its displayed text back into the record.
 * The public showErrors flag decides whether empty fields are marked when a row is bound or
 * expanded.
 */
package com.talbelix.parkstreet.view.internationalshipping.add.content;

import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;

import com.talbelix.parkstreet.utils.CustomSpinner;
import com.talbelix.parkstreet.view.internationalshipping.ShipmentType;
import com.parkstreet.R;

import app.feed.ProductDetail;
import app.feed.NamedOption;
import app.feed.model.ParcelableEntry;
import app.feed.model.ProductRecord;
import app.common.NumberUtils;
import app.listener.TextInputHelper;
import presentation.ProductPicker;

import java.util.List;

public class AddProductContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AddProductContentNavigation, AddProductContentCallback {

    /**
     * Refreshed after quantity and weight edits and after a row is removed. Import rows also
     * record their position on it before opening it.
     */
    public final ProductPicker productPicker;

    /**
     * Read in applyProductSelection by templatePosition and handed to the picker. It may be null
     * or empty, which applyProductSelection checks before indexing.
     */
    public List<ProductDetail> productTemplates;
    /**
     * The constructor stores the caller's list reference, so removeProductLine also shrinks the
     * caller's list. A null list gives zero items.
     */
    public List<ProductRecord> productLines;
    /**
     * Backs the export spinner's ArrayAdapter and is searched by name on bind. Positions given to
     * onCommodityTypeSelected index into this list.
     */
    public List<NamedOption> commodityTypes;
    /**
     * Compared with ShipmentType.IMPORT.getId(); any other value, including null, yields export
     * rows.
     */
    public String shippingType;

    /**
     * Starts false. While it is false, the error methods leave field backgrounds and error texts
     * as they are, apart from hiding errors on collapsed rows.
     */
    public boolean showErrors = false;

    public AddProductContentAdapter(List<ProductDetail> productTemplates, List<ProductRecord> productLines,
                                    List<NamedOption> commodityTypes, String shippingType, ProductPicker productPicker) {
        this.productTemplates = productTemplates;
        this.productLines = productLines;
        this.commodityTypes = commodityTypes;
        this.shippingType = shippingType;
        this.productPicker = productPicker;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so no bind call reaches the list.
        return productLines == null ? 0 : productLines.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Each position gets the same type for a given shippingType: 0 means import and 1 means
        // export. onCreateViewHolder branches on these exact numbers.
        return ShipmentType.IMPORT.getId().equals(shippingType) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the holder's class rather than on the view type; anything that is not an
        // ImportHolder is cast to ExportHolder.
        if (!(holder instanceof ImportHolder)) {
            ExportHolder exportHolder = (ExportHolder) holder;
            ProductRecord productRecord = productLines.get(position);

            // Each setText below fires the holder's afterTextChanged handler. That handler
            // rewrites the record field with the text read back by TextInputHelper.getTrimmedText,
            // and the quantity and weight handlers also call productPicker.refresh(). setSelection
            // then puts the cursor at the end of the new text.
            exportHolder.noOfCasesInBondEditText.setText(productRecord.getNoCasesInBond());
            exportHolder.noOfCasesInBondEditText.setSelection(exportHolder.noOfCasesInBondEditText.length());

            exportHolder.abvEditText.setText(productRecord.getProductABV());
            exportHolder.abvEditText.setSelection(exportHolder.abvEditText.length());

            // Finds the first commodity type whose name equals the record's, and
            // commodityTypePosition stays -1 when no name matches. For example, with names A, B
            // and C and a record value of B, i is 1 and the spinner is set to 2. With no match it
            // is set to 0.
            int commodityTypePosition = -1;
            for (int i = 0; i < commodityTypes.size(); i++) {
                final NamedOption commodityType = commodityTypes.get(i);
                if (commodityType.getName().equals(productRecord.getCommodityType())) {
                    commodityTypePosition = i;
                    break;
                }
            }
            // The selection is the list index plus one, so a missing match selects position 0.
            exportHolder.commodityTypeSpinner.setSelection(commodityTypePosition + 1);

            exportHolder.grossWeightEditText.setText(productRecord.getTotalGrossWeight());
            exportHolder.grossWeightEditText.setSelection(exportHolder.grossWeightEditText.length());

            // Total cases is the in-bond count plus the tax-paid count, each read through
            // NumberUtils.parseIntOrZero; for example, "12" and "3" show "15". This sets the text
            // from the record even though the in-bond watcher fired above has already written a
            // total.
            exportHolder.totalCasesTextView.setText(String.valueOf(
                    NumberUtils.parseIntOrZero(productRecord.getNoCasesInBond())
                            + NumberUtils.parseIntOrZero(productRecord.getNoCasesTaxPaid())
            ));

            exportHolder.noOfCasesTaxPaidEditText.setText(productRecord.getNoCasesTaxPaid());
            exportHolder.noOfCasesTaxPaidEditText.setSelection(exportHolder.noOfCasesTaxPaidEditText.length());

            exportHolder.noOfCasesPerCaseEditText.setText(productRecord.getNoOfUnitsPerCase());
            exportHolder.noOfCasesPerCaseEditText.setSelection(exportHolder.noOfCasesPerCaseEditText.length());

            exportHolder.sizeEditText.setText(productRecord.getProductSize());
            exportHolder.sizeEditText.setSelection(exportHolder.sizeEditText.length());

            exportHolder.productNameEditText.setText(productRecord.getProductDesc());
            exportHolder.productNameEditText.setSelection(exportHolder.productNameEditText.length());

            // A collapsed record hides collapseGroup and its delete button. The delete button is
            // also hidden when only one line exists. The arrow turns to 90 degrees when collapsed
            // and -90 when expanded; ExportHolder.onClick applies the same three rules, so the two
            // places must change together.
            exportHolder.collapseGroup.setVisibility(productRecord.isCollapsed() ? View.GONE : View.VISIBLE);
            exportHolder.deleteButton.setVisibility(productLines.size() == 1 || productRecord.isCollapsed() ? View.GONE : View.VISIBLE);
            exportHolder.toggleCollapseButton.setRotation(productRecord.isCollapsed() ? 90f : -90f);

            // This runs after every field and the spinner selection are set, because the commodity
            // check reads the spinner's current selection.
            showExportErrors(exportHolder, productRecord);

        } else {
            final ImportHolder importHolder = (ImportHolder) holder;
            final ProductRecord productRecord = productLines.get(position);

            // The product shows as a TextView label, because import rows pick their product from
            // the picker instead of typing a name.
            importHolder.productSpinner.setText(productRecord.getProductDesc());
            importHolder.noOfCasesInBondEditText.setText(productRecord.getNoCasesInBond());
            // The cursor position comes from the record string's length, so getNoCasesInBond,
            // getTotalGrossWeight and getNoCasesTaxPaid must not return null here.
            importHolder.noOfCasesInBondEditText.setSelection(productRecord.getNoCasesInBond().length());
            // Size, ABV, units per case, commodity type, client code and tbbIdTextView are
            // read-only displays of record values.
            importHolder.abvTextView.setText(productRecord.getProductABV());
            importHolder.clientCodeTextView.setText(productRecord.getClientCode());
            importHolder.commodityTypeCaseTextView.setText(productRecord.getCommodityType());
            importHolder.grossWeightEditText.setText(productRecord.getTotalGrossWeight());
            importHolder.grossWeightEditText.setSelection(productRecord.getTotalGrossWeight().length());
            // Same total as for export rows: in-bond plus tax-paid, parsed with parseIntOrZero.
            importHolder.totalCasesTextView.setText(String.valueOf(
                    NumberUtils.parseIntOrZero(productRecord.getNoCasesInBond())
                            + NumberUtils.parseIntOrZero(productRecord.getNoCasesTaxPaid())
            ));
            importHolder.noOfCasesTaxPaidEditText.setText(productRecord.getNoCasesTaxPaid());
            importHolder.noOfCasesTaxPaidEditText.setSelection(productRecord.getNoCasesTaxPaid().length());
            importHolder.noOfUnitPerCaseTextView.setText(productRecord.getNoOfUnitsPerCase());
            importHolder.sizeTextView.setText(productRecord.getProductSize());
            importHolder.tbbIdTextView.setText(productRecord.getTtbId());

            // Uses the same collapse, delete-visibility and arrow rules as export rows, here
            // applied to group.
            importHolder.group.setVisibility(productRecord.isCollapsed() ? View.GONE : View.VISIBLE);
            importHolder.deleteButton.setVisibility(productLines.size() == 1 || productRecord.isCollapsed() ? View.GONE : View.VISIBLE);
            importHolder.toggleCollapseButton.setRotation(productRecord.isCollapsed() ? 90f : -90f);

            // Only the product and the three editable quantities are checked for import rows.
            showImportErrors(importHolder, productRecord);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 inflates the import layout. Anything else builds an export row whose spinner
        // gets its own ArrayAdapter over the current commodityTypes list.
        if (viewType == 0) {
            return new ImportHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_add_product_content_import, parent, false), this);
        } else {
            View exportView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_add_product_content_export, parent, false);
            final ExportHolder holder = new ExportHolder(exportView, this);
            // The adapter is attached once per holder at creation, so reassigning the
            // commodityTypes field later does not reach spinners that already exist. ArrayAdapter
            // shows each NamedOption through its toString.
            holder.commodityTypeSpinner.setAdapter(new ArrayAdapter(exportView.getContext(), R.layout.simple_spinner_item, commodityTypes));
            return holder;
        }
    }

    /**
     * The row comes from the holder's current adapter position. A position of -1 stores an empty
     * commodity type; any other value stores the name at that index of commodityTypes.
     */
    public void onCommodityTypeSelected(int position, ExportHolder holder) {
        ProductRecord productRecord = productLines.get(holder.getAdapterPosition());
        if (position == -1) {
            productRecord.setCommodityType("");
        } else {
            productRecord.setCommodityType((commodityTypes.get(position)).getName());
        }
    }

    /**
     * For example, with two lines, removing one leaves one line, so row 0 is rebound and its
     * delete button hidden by the size check in onBindViewHolder. The picker is refreshed after
     * the list has changed.
     */
    public void removeProductLine(int position) {
        productLines.remove(position);
        notifyItemRangeRemoved(position, 1);
        if (productLines.size() == 1) {
            notifyItemChanged(0);
        }
        productPicker.refresh();
    }

    /**
     * The entry's key becomes the product id and its value the description.
     */
    public void applyProductSelection(ParcelableEntry selection, int adapterPosition, int templatePosition) {
        ProductRecord productRecord = productLines.get(adapterPosition);

        productRecord.setProductId(selection.key);
        productRecord.setProductDesc(selection.value);
        // Template fields are copied only when templatePosition is 0 or more and the template list
        // is non-empty; with -1, only the id and description change.
        if (templatePosition > -1) {
            if (productTemplates != null && !productTemplates.isEmpty()) {
                ProductDetail productDetail = productTemplates.get(templatePosition);

                productRecord.setProductSize(productDetail.getSize());
                productRecord.setProductABV(productDetail.getAlcoholByVolume());
                productRecord.setNoOfUnitsPerCase(productDetail.getBottlesPerCase());
                productRecord.setCommodityType(productDetail.getCommodityType());
                productRecord.setClientCode(productDetail.getClientCode());
                productRecord.setTtbId(productDetail.getTtbId());
            }
        }

        // Rebinding the row shows the copied values, and its watchers write the displayed text
        // back into the record.
        notifyItemRangeChanged(adapterPosition, 1);
    }

    /**
     * Holder for an export row, where every product field is typed in. Each handler casts actions
     * to AddProductContentAdapter, so the holder must be built with that adapter, as
     * onCreateViewHolder does.
     */
    public static class ExportHolder extends RecyclerView.ViewHolder {

        public final AddProductContentCallback actions;

        @BindView(R.id.toggleCollapseButton)
        public ImageView toggleCollapseButton;

        @BindView(R.id.productNameEditText)
        public EditText productNameEditText;

        @BindView(R.id.sizeEditText)
        public EditText sizeEditText;

        @BindView(R.id.abvEditText)
        public EditText abvEditText;

        @BindView(R.id.noOfCasesPerCaseEditText)
        public EditText noOfCasesPerCaseEditText;

        @BindView(R.id.noOfCasesInBondEditText)
        public EditText noOfCasesInBondEditText;

        @BindView(R.id.noOfCasesTaxPaidEditText)
        public EditText noOfCasesTaxPaidEditText;

        @BindView(R.id.grossWeightEditText)
        public EditText grossWeightEditText;

        @BindView(R.id.commodityTypeSpinner)
        public CustomSpinner commodityTypeSpinner;

        @BindView(R.id.totalCasesTextView)
        public TextView totalCasesTextView;

        @BindView(R.id.deleteButton)
        public ImageButton deleteButton;

        @BindView(R.id.collapseGroup)
        public Group collapseGroup;

        @BindView(R.id.productErrorTextView)
        public TextView productErrorTextView;

        @BindView(R.id.sizeErrorTextView)
        public TextView sizeErrorTextView;

        @BindView(R.id.abvErrorTextView)
        public TextView abvErrorTextView;

        @BindView(R.id.noOfCasesPerCaseErrorTextView)
        public TextView noOfCasesPerCaseErrorTextView;

        @BindView(R.id.commodityTypeErrorTextView)
        public TextView commodityTypeErrorTextView;

        @BindView(R.id.noOfCasesInBondErrorTextView)
        public TextView noOfCasesInBondErrorTextView;

        @BindView(R.id.noOfCasesTaxPaidErrorTextView)
        public TextView noOfCasesTaxPaidErrorTextView;

        @BindView(R.id.grossWeightErrorTextView)
        public TextView grossWeightErrorTextView;

        public ExportHolder(View view, AddProductContentCallback actions) {
            super(view);
            this.actions = actions;
            // Binding stores the row views on the fields above and attaches the listeners that
            // call the handlers below.
            ButterKnife.bind(this, view);
        }

        /**
         * Passes the chosen option's position (the spinner's prompt row reads as -1) to onCommodityTypeSelected.
         */
        @OnItemSelected(R.id.commodityTypeSpinner)
        public void onItemSelected(int position) {
            ((AddProductContentAdapter) actions).onCommodityTypeSelected(commodityTypeSpinner.getSelectedItemPosition(), this);
        }

        /**
         * When the spinner reports nothing selected, -1 is passed, which onCommodityTypeSelected
         * stores as an empty commodity type.
         */
        @OnItemSelected(value = R.id.commodityTypeSpinner, callback = OnItemSelected.Callback.NOTHING_SELECTED)
        public void onRemovedCommodityTypeSelection() {
            ((AddProductContentAdapter) actions).onCommodityTypeSelected(-1, this);
        }

        /**
         * The toggle flips the record's collapsed flag and updates the views in place, using the
         * same rules as onBindViewHolder, without rebinding the row. Collapsing hides the field
         * errors; expanding calls showExportErrors, which marks them again only when showErrors is
         * true.
         */
        @OnClick({R.id.toggleCollapseButton, R.id.deleteButton})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.toggleCollapseButton:
                    final AddProductContentAdapter adapter = (AddProductContentAdapter) actions;
                    final ProductRecord item = adapter.productLines.get(getAdapterPosition());
                    item.setCollapsed(!item.isCollapsed());
                    collapseGroup.setVisibility(item.isCollapsed() ? View.GONE : View.VISIBLE);
                    deleteButton.setVisibility(adapter.productLines.size() == 1 || item.isCollapsed() ? View.GONE : View.VISIBLE);
                    toggleCollapseButton.setRotation(item.isCollapsed() ? 90f : -90f);

                    if (item.isCollapsed()) {
                        sizeErrorTextView.setVisibility(View.GONE);
                        abvErrorTextView.setVisibility(View.GONE);
                        noOfCasesPerCaseErrorTextView.setVisibility(View.GONE);
                        commodityTypeErrorTextView.setVisibility(View.GONE);
                        noOfCasesInBondErrorTextView.setVisibility(View.GONE);
                        noOfCasesTaxPaidErrorTextView.setVisibility(View.GONE);
                        grossWeightErrorTextView.setVisibility(View.GONE);
                    } else {
                        adapter.showExportErrors(this, item);
                    }
                    break;
                // Delete removes the line at this holder's current adapter position.
                case R.id.deleteButton:
                    ((AddProductContentAdapter) actions).removeProductLine(getAdapterPosition());
                    break;
            }
        }

        /**
         * The product name, size and ABV handlers only store the value; unlike the quantity and
         * weight handlers, they do not refresh the picker.
         */
        @SuppressWarnings("unused")
        @OnTextChanged(value = R.id.productNameEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
        public void onProductNameValueUpdated(Editable editedValue) {
            String value = TextInputHelper.getTrimmedText(productNameEditText);
            ((AddProductContentAdapter) actions).productLines.get(getAdapterPosition()).setProductDesc(value);
        }

        @SuppressWarnings("unused")
        @OnTextChanged(value = R.id.sizeEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
        public void onProductSizeValueUpdated(Editable editedValue) {
            String value = TextInputHelper.getTrimmedText(sizeEditText);
            ((AddProductContentAdapter) actions).productLines.get(getAdapterPosition()).setProductSize(value);
        }

        @SuppressWarnings("unused")
        @OnTextChanged(value = R.id.abvEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
        public void onABVValueUpdated(Editable editedValue) {
            String value = TextInputHelper.getTrimmedText(abvEditText);
            ((AddProductContentAdapter) actions).productLines.get(getAdapterPosition()).setProductABV(value);
        }

        @SuppressWarnings("unused")
        @OnTextChanged(value = R.id.noOfCasesPerCaseEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
        public void onNoOfCasesPerCaseValueUpdated(Editable editedValue) {
            // The handler for this field writes the record's units-per-case value, then refreshes
            // the picker.
            String value = TextInputHelper.getTrimmedText(noOfCasesPerCaseEditText);
            AddProductContentAdapter adapter = (AddProductContentAdapter) actions;
            adapter.productLines.get(getAdapterPosition()).setNoOfUnitsPerCase(value);
            adapter.productPicker.refresh();
        }

        @SuppressWarnings("unused")
        @OnTextChanged(value = R.id.noOfCasesInBondEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
        public void onNoOfCasesInBondValueUpdated(Editable editedValue) {
            // The total combines the new in-bond value with the record's stored tax-paid value;
            // for example, typing "7" with "5" tax-paid shows "12".
            String value = TextInputHelper.getTrimmedText(noOfCasesInBondEditText);
            AddProductContentAdapter adapter = (AddProductContentAdapter) actions;
            ProductRecord item = adapter.productLines.get(getAdapterPosition());
            item.setNoCasesInBond(value);
            this.totalCasesTextView.setText(String.valueOf(
                    NumberUtils.parseIntOrZero(value)
                            + NumberUtils.parseIntOrZero(item.getNoCasesTaxPaid())
            ));
            adapter.productPicker.refresh();
        }

        @SuppressWarnings("unused")
        @OnTextChanged(value = R.id.noOfCasesTaxPaidEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
        public void onNoOfCasesTaxPaidValueUpdated(Editable editedValue) {
            // Mirror of the in-bond handler: the new tax-paid value plus the stored in-bond value.
            String value = TextInputHelper.getTrimmedText(noOfCasesTaxPaidEditText);
            AddProductContentAdapter adapter = (AddProductContentAdapter) actions;
            ProductRecord item = adapter.productLines.get(getAdapterPosition());
            item.setNoCasesTaxPaid(value);
            this.totalCasesTextView.setText(String.valueOf(
                    NumberUtils.parseIntOrZero(value)
                            + NumberUtils.parseIntOrZero(item.getNoCasesInBond())
            ));
            adapter.productPicker.refresh();
        }

        @SuppressWarnings("unused")
        @OnTextChanged(value = R.id.grossWeightEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
        public void onGrossWeightValueUpdated(Editable editedValue) {
            // Stores the gross weight and refreshes the picker so it sees the updated line.
            String value = TextInputHelper.getTrimmedText(grossWeightEditText);
            AddProductContentAdapter adapter = (AddProductContentAdapter) actions;
            adapter.productLines.get(getAdapterPosition()).setTotalGrossWeight(value);
            adapter.productPicker.refresh();
        }
    }

    /**
     * Holder for an import row, where only the three quantities are editable. actions is typed as
     * AddProductContentNavigation, but each use casts it to AddProductContentAdapter.
     */
    public static class ImportHolder extends RecyclerView.ViewHolder {

        public final AddProductContentNavigation actions;

        @BindView(R.id.toggleCollapseButton)
        public ImageView toggleCollapseButton;

        @BindView(R.id.productSpinner)
        public TextView productSpinner;

        @BindView(R.id.noOfCasesInBondEditText)
        public EditText noOfCasesInBondEditText;

        @BindView(R.id.noOfCasesTaxPaidEditText)
        public EditText noOfCasesTaxPaidEditText;

        @BindView(R.id.grossWeightEditText)
        public EditText grossWeightEditText;

        @BindView(R.id.sizeTextView)
        public TextView sizeTextView;

        @BindView(R.id.abvTextView)
        public TextView abvTextView;

        @BindView(R.id.noOfUnitPerCaseTextView)
        public TextView noOfUnitPerCaseTextView;

        @BindView(R.id.commodityTypeCaseTextView)
        public TextView commodityTypeCaseTextView;

        @BindView(R.id.tbbIdTextView)
        public TextView tbbIdTextView;

        @BindView(R.id.clientCodeTextView)
        public TextView clientCodeTextView;

        @BindView(R.id.totalCasesTextView)
        public TextView totalCasesTextView;

        @BindView(R.id.deleteButton)
        public ImageButton deleteButton;

        @BindView(R.id.group)
        public Group group;

        @BindView(R.id.productErrorTextView)
        public TextView productErrorTextView;

        @BindView(R.id.noOfCasesInBondErrorTextView)
        public TextView noOfCasesInBondErrorTextView;

        @BindView(R.id.noOfCasesTaxPaidErrorTextView)
        public TextView noOfCasesTaxPaidErrorTextView;

        @BindView(R.id.grossWeightErrorTextView)
        public TextView grossWeightErrorTextView;

        public ImportHolder(View view, AddProductContentNavigation actions) {
            super(view);
            this.actions = actions;
            // Binding attaches click listeners to the toggle, delete and product views, and
            // watchers to the three edit fields.
            ButterKnife.bind(this, view);
        }

        /**
         * The toggle case matches ExportHolder's, but collapsing hides only the three quantity
         * error texts here.
         */
        @OnClick({R.id.toggleCollapseButton, R.id.productSpinner, R.id.deleteButton})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.toggleCollapseButton: {
                    final AddProductContentAdapter adapter = (AddProductContentAdapter) actions;
                    final ProductRecord item = adapter.productLines.get(getAdapterPosition());
                    item.setCollapsed(!item.isCollapsed());
                    group.setVisibility(item.isCollapsed() ? View.GONE : View.VISIBLE);
                    deleteButton.setVisibility(adapter.productLines.size() == 1 || item.isCollapsed() ? View.GONE : View.VISIBLE);
                    toggleCollapseButton.setRotation(item.isCollapsed() ? 90f : -90f);
                    if (item.isCollapsed()) {
                        noOfCasesInBondErrorTextView.setVisibility(View.GONE);
                        noOfCasesTaxPaidErrorTextView.setVisibility(View.GONE);
                        grossWeightErrorTextView.setVisibility(View.GONE);
                    } else {
                        adapter.showImportErrors(this, item);
                    }
                    break;
                }
                // A click on the product label opens the picker instead of editing text.
                case R.id.productSpinner: {
                    final int position = getAdapterPosition();
                    final AddProductContentAdapter adapter = (AddProductContentAdapter) actions;
                    final ProductRecord productRecord = adapter.productLines.get(position);
                    final ProductPicker picker = adapter.productPicker;
                    // remember the row that opened the picker
                    picker.selectedPosition = position;
                    // The picker receives the full template list and the record's current product
                    // id.
                    picker.openProductPicker(adapter.productTemplates, productRecord.getProductId());
                    break;
                }
                // Delete goes through removeProductLine, which rebinds the last remaining row when
                // one is left.
                case R.id.deleteButton:
                    ((AddProductContentAdapter) actions).removeProductLine(getAdapterPosition());
                    break;
            }
        }

        @SuppressWarnings("unused")
        @OnTextChanged(value = R.id.noOfCasesInBondEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
        public void onNoOfCasesInBondValueUpdated(Editable editedValue) {
            // The total uses the new in-bond value plus the record's tax-paid value, and the
            // picker is refreshed afterwards.
            String value = TextInputHelper.getTrimmedText(noOfCasesInBondEditText);
            AddProductContentAdapter adapter = (AddProductContentAdapter) actions;
            ProductRecord item = adapter.productLines.get(getAdapterPosition());
            item.setNoCasesInBond(value);
            this.totalCasesTextView.setText(String.valueOf(
                    NumberUtils.parseIntOrZero(value)
                            + NumberUtils.parseIntOrZero(item.getNoCasesTaxPaid())
            ));
            adapter.productPicker.refresh();
        }

        @SuppressWarnings("unused")
        @OnTextChanged(value = R.id.noOfCasesTaxPaidEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
        public void onNoOfCasesTaxPaidValueUpdated(Editable editedValue) {
            // The new tax-paid value plus the stored in-bond value gives the row total.
            String value = TextInputHelper.getTrimmedText(noOfCasesTaxPaidEditText);
            AddProductContentAdapter adapter = (AddProductContentAdapter) actions;
            ProductRecord item = adapter.productLines.get(getAdapterPosition());
            item.setNoCasesTaxPaid(value);
            this.totalCasesTextView.setText(String.valueOf(
                    NumberUtils.parseIntOrZero(value)
                            + NumberUtils.parseIntOrZero(item.getNoCasesInBond())
            ));
            adapter.productPicker.refresh();
        }

        @SuppressWarnings("unused")
        @OnTextChanged(value = R.id.grossWeightEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
        public void onGrossWeightValueUpdated(Editable editedValue) {
            // Only the gross weight changes here; the picker is then refreshed.
            String value = TextInputHelper.getTrimmedText(grossWeightEditText);
            AddProductContentAdapter adapter = (AddProductContentAdapter) actions;
            ProductRecord productRecord = adapter.productLines.get(getAdapterPosition());
            productRecord.setTotalGrossWeight(value);
            adapter.productPicker.refresh();
        }
    }

    /**
     * When showErrors is true, each empty field, as judged by TextUtils.isEmpty (null or zero
     * length), shows its error text and a red-bordered background. A filled field hides the error
     * and gets the gray background. For example, an empty size and a filled ABV mark only the size
     * field.
     */
    public final void showExportErrors(ExportHolder holder, ProductRecord productRecord) {
        if (showErrors) {
            if (TextUtils.isEmpty(productRecord.getTotalGrossWeight())) {
                holder.grossWeightErrorTextView.setVisibility(View.VISIBLE);
                holder.grossWeightEditText.setBackgroundResource(R.drawable.white_with_red_border);
            } else {
                holder.grossWeightErrorTextView.setVisibility(View.GONE);
                holder.grossWeightEditText.setBackgroundResource(R.drawable.gray_with_gray_border);
            }

            if (TextUtils.isEmpty(productRecord.getNoCasesInBond())) {
                holder.noOfCasesInBondErrorTextView.setVisibility(View.VISIBLE);
                holder.noOfCasesInBondEditText.setBackgroundResource(R.drawable.white_with_red_border);
            } else {
                holder.noOfCasesInBondErrorTextView.setVisibility(View.GONE);
                holder.noOfCasesInBondEditText.setBackgroundResource(R.drawable.gray_with_gray_border);
            }

            if (TextUtils.isEmpty(productRecord.getNoCasesTaxPaid())) {
                holder.noOfCasesTaxPaidErrorTextView.setVisibility(View.VISIBLE);
                holder.noOfCasesTaxPaidEditText.setBackgroundResource(R.drawable.white_with_red_border);
            } else {
                holder.noOfCasesTaxPaidErrorTextView.setVisibility(View.GONE);
                holder.noOfCasesTaxPaidEditText.setBackgroundResource(R.drawable.gray_with_gray_border);
            }
            if (TextUtils.isEmpty(productRecord.getProductDesc())) {
                holder.productErrorTextView.setVisibility(View.VISIBLE);
                holder.productNameEditText.setBackgroundResource(R.drawable.white_with_red_border);
            } else {
                holder.productErrorTextView.setVisibility(View.GONE);
                holder.productNameEditText.setBackgroundResource(R.drawable.gray_with_gray_border);
            }
            if (TextUtils.isEmpty(productRecord.getProductSize())) {
                holder.sizeErrorTextView.setVisibility(View.VISIBLE);
                holder.sizeEditText.setBackgroundResource(R.drawable.white_with_red_border);
            } else {
                holder.sizeErrorTextView.setVisibility(View.GONE);
                holder.sizeEditText.setBackgroundResource(R.drawable.gray_with_gray_border);
            }
            if (TextUtils.isEmpty(productRecord.getProductABV())) {
                holder.abvErrorTextView.setVisibility(View.VISIBLE);
                holder.abvEditText.setBackgroundResource(R.drawable.white_with_red_border);
            } else {
                holder.abvErrorTextView.setVisibility(View.GONE);
                holder.abvEditText.setBackgroundResource(R.drawable.gray_with_gray_border);
            }
            if (TextUtils.isEmpty(productRecord.getNoOfUnitsPerCase())) {
                holder.noOfCasesPerCaseErrorTextView.setVisibility(View.VISIBLE);
                holder.noOfCasesPerCaseEditText.setBackgroundResource(R.drawable.white_with_red_border);
            } else {
                holder.noOfCasesPerCaseErrorTextView.setVisibility(View.GONE);
                holder.noOfCasesPerCaseEditText.setBackgroundResource(R.drawable.gray_with_gray_border);
            }
            // The commodity check reads the spinner's selected position, not the record, so it
            // depends on setSelection having run first.
            if (holder.commodityTypeSpinner.getSelectedItemPosition() == -1) {
                holder.commodityTypeErrorTextView.setVisibility(View.VISIBLE);
                holder.commodityTypeSpinner.setBackgroundResource(R.drawable.ic_dropdown_bg_error);
            } else {
                holder.commodityTypeErrorTextView.setVisibility(View.GONE);
                holder.commodityTypeSpinner.setBackgroundResource(R.drawable.ic_dropdown_bg);
            }
        }

        // This branch runs whether or not showErrors is set. It hides the seven field error texts
        // of a collapsed row but leaves the backgrounds as they were.
        if (productRecord.isCollapsed()) {
            holder.grossWeightErrorTextView.setVisibility(View.GONE);
            holder.noOfCasesInBondErrorTextView.setVisibility(View.GONE);
            holder.noOfCasesTaxPaidErrorTextView.setVisibility(View.GONE);
            holder.sizeErrorTextView.setVisibility(View.GONE);
            holder.abvErrorTextView.setVisibility(View.GONE);
            holder.noOfCasesPerCaseErrorTextView.setVisibility(View.GONE);
            holder.commodityTypeErrorTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Checks gross weight, the two case counts and the product description. The template-derived
     * values are read-only on import rows and are not checked.
     */
    public final void showImportErrors(ImportHolder holder, ProductRecord productRecord) {
        if (showErrors) {
            if (TextUtils.isEmpty(productRecord.getTotalGrossWeight())) {
                holder.grossWeightErrorTextView.setVisibility(View.VISIBLE);
                holder.grossWeightEditText.setBackgroundResource(R.drawable.white_with_red_border);
            } else {
                holder.grossWeightErrorTextView.setVisibility(View.GONE);
                holder.grossWeightEditText.setBackgroundResource(R.drawable.gray_with_gray_border);
            }

            if (TextUtils.isEmpty(productRecord.getNoCasesInBond())) {
                holder.noOfCasesInBondErrorTextView.setVisibility(View.VISIBLE);
                holder.noOfCasesInBondEditText.setBackgroundResource(R.drawable.white_with_red_border);
            } else {
                holder.noOfCasesInBondErrorTextView.setVisibility(View.GONE);
                holder.noOfCasesInBondEditText.setBackgroundResource(R.drawable.gray_with_gray_border);
            }

            if (TextUtils.isEmpty(productRecord.getNoCasesTaxPaid())) {
                holder.noOfCasesTaxPaidErrorTextView.setVisibility(View.VISIBLE);
                holder.noOfCasesTaxPaidEditText.setBackgroundResource(R.drawable.white_with_red_border);
            } else {
                holder.noOfCasesTaxPaidErrorTextView.setVisibility(View.GONE);
                holder.noOfCasesTaxPaidEditText.setBackgroundResource(R.drawable.gray_with_gray_border);
            }
            if (TextUtils.isEmpty(productRecord.getProductDesc())) {
                holder.productErrorTextView.setVisibility(View.VISIBLE);
                // A missing product marks the productSpinner label with the error dropdown
                // background instead of a red-bordered field.
                holder.productSpinner.setBackgroundResource(R.drawable.ic_dropdown_bg_error);
            } else {
                holder.productErrorTextView.setVisibility(View.GONE);
                holder.productSpinner.setBackgroundResource(R.drawable.ic_dropdown_bg);
            }
        }

        // Collapsed import rows hide only the three quantity error texts, regardless of
        // showErrors.
        if (productRecord.isCollapsed()) {
            holder.grossWeightErrorTextView.setVisibility(View.GONE);
            holder.noOfCasesInBondErrorTextView.setVisibility(View.GONE);
            holder.noOfCasesTaxPaidErrorTextView.setVisibility(View.GONE);
        }
    }
}
