/*
 * Shows one row per ParcelableEntry, using a single row kind for the whole adapter chosen by the
 * viewType field: 0, the default, gives a location dropdown; 1, 2 and 7 give one answer field; 3
 * to 6 give two or three price fields. onCreateViewHolder records the parent's Context and
 * inflates the matching layout. onBindViewHolder fills the labels from string resources and
 * attaches a change handler to each EditText, built from this adapter and the holder. Taps on a
 * dropdown row go through Holder.onClick to dropdownListener, together with the tapped entry and
 * its position.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.parkstreet.R;

import app.common.ViewUtils;

import java.util.ArrayList;

import app.feed.model.ParcelableEntry;

public final class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Chooses the layout and the binding for every position. Both onCreateViewHolder and
     * onBindViewHolder switch on it, so it must hold the same value when a row is created and when
     * it is bound.
     */
    public int viewType;

    /**
     * Set from the parent in onCreateViewHolder. Until then, onBindViewHolder skips all text
     * setup.
     */
    public Context context;

    /**
     * The caller's list itself is stored, not a copy, so getItemCount, binding and Holder.onClick
     * all read its current contents.
     */
    public final ArrayList<ParcelableEntry> data;
    /**
     * Called only from Holder.onClick, when a dropdown row is tapped.
     */
    public final DropdownClickListener dropdownListener;
    /**
     * The change handlers can reach this through the adapter reference they are given.
     */
    public final AnswerChangeListener answerListener;

    public ProductAdapter(ArrayList<ParcelableEntry> data, DropdownClickListener dropdownListener, AnswerChangeListener answerListener) {
        super();
        this.data = data;
        this.dropdownListener = dropdownListener;
        this.answerListener = answerListener;
    }

    @Override
    public int getItemCount() {
        // One row per entry. An empty list shows no rows, so no holder is created or bound.
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Set again on each create so that onBindViewHolder can load string resources.
        context = parent.getContext();
        // The row layout follows the adapter-wide viewType field, not the type argument.
        switch (viewType) {
            // Types 1, 2 and 7 share the one-field layout and 3 to 6 share the three-field layout.
            // Only the holder class tells onBindViewHolder how to fill the row.
            case 1:
                return new SingleEditHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_edittext_no_question, parent, false));
            case 2:
                return new DiscountHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_edittext_no_question, parent, false));
            case 3:
                return new ThreeMeasureHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_edittext_three_no_question, parent, false));
            case 4:
                return new TwoMeasureHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_edittext_three_no_question, parent, false));
            case 5:
                return new CanMeasureHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_edittext_three_no_question, parent, false));
            case 6:
                return new CanMeasureWithTextHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_edittext_three_no_question, parent, false));
            case 7:
                return new QuantityHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_edittext_no_question, parent, false));
            // Reached for viewType 0, the default value of the field, and gives the dropdown row.
            default:
                return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_dropdown_no_question, parent, false));
        }
    }

    // Every position gets its own view type, so rows are never recycled into one another.
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each case casts holder to the class that onCreateViewHolder made for the same viewType.
        // Adding or renumbering a case in one switch means changing the other to match.
        switch (viewType) {
            case 0: {
                Holder dropdownHolder = (Holder) holder;
                // Without a Context, the row keeps the texts that come from its layout.
                if (context != null) {
                    ((TextView) dropdownHolder.itemView.findViewById(R.id.textViewLocation)).setText(context.getString(R.string.location));
                    ((TextView) dropdownHolder.itemView.findViewById(R.id.dropdownAnswer)).setHint(context.getString(R.string.select_location));
                }
                break;
            }
            case 2: {
                DiscountHolder discountHolder = (DiscountHolder) holder;
                // The entry's value and key become the first and second format arguments of
                // price_with_code, in that order.
                ParcelableEntry baseFieldModel = data.get(position);
                if (context == null) {
                    break;
                }
                View itemView = discountHolder.itemView;
                ((TextView) itemView.findViewById(R.id.textViewProducts)).setText(context.getString(R.string.price_with_code, baseFieldModel.value, baseFieldModel.key));
                ((TextView) itemView.findViewById(R.id.textViewLocation)).setText(context.getString(R.string.discount));
                EditText editTextAnswer = (EditText) itemView.findViewById(R.id.editTextAnswer);
                editTextAnswer.setHint(context.getString(R.string.price_hint));
                // The flag keeps the filter and the dollar watcher from being attached again when
                // this same holder is bound a second time.
                if (!discountHolder.inputSetUp) {
                    discountHolder.inputSetUp = true;
                    // Every price field in this adapter gets the same length filter arguments, 0
                    // and 1.
                    ViewUtils.addLengthFilter(editTextAnswer, 0, 1);
                    // The first bind of a holder attaches its watcher. The listener gets the adapter and holder so
                    // it can report the edited value for this row.
                    ViewUtils.addDollarFormatWatcher(editTextAnswer, editTextAnswer, new ProductTextChangeHandlerC(this, discountHolder));
                }
                break;
            }
            case 3: {
                ThreeMeasureHolder threeMeasureHolder = (ThreeMeasureHolder) holder;
                ParcelableEntry baseFieldModel = data.get(position);
                if (context == null) {
                    break;
                }
                View itemView = threeMeasureHolder.itemView;
                TextView textViewPerShot = (TextView) itemView.findViewById(R.id.textViewPerShot);
                EditText editTextPerShot = (EditText) itemView.findViewById(R.id.editTextPerShot);
                EditText editTextPerBottle = (EditText) itemView.findViewById(R.id.editTextPerBottle);
                EditText editTextPerGlass = (EditText) itemView.findViewById(R.id.editTextPerGlass);
                // Only this case shows the per-shot label and field of the shared three-field
                // layout. Cases 4 to 6 leave them as they were inflated.
                textViewPerShot.setVisibility(View.VISIBLE);
                editTextPerShot.setVisibility(View.VISIBLE);
                ((TextView) itemView.findViewById(R.id.textViewProducts)).setText(context.getString(R.string.price_with_code, baseFieldModel.value, baseFieldModel.key));
                ((TextView) itemView.findViewById(R.id.textViewPerBottle)).setText(context.getString(R.string.per_bottle));
                ((TextView) itemView.findViewById(R.id.textViewPerGlass)).setText(context.getString(R.string.per_glass));
                textViewPerShot.setText(context.getString(R.string.per_shot));

                ViewUtils.addLengthFilter(editTextPerBottle, 0, 1);
                ViewUtils.addLengthFilter(editTextPerGlass, 0, 1);
                ViewUtils.addLengthFilter(editTextPerShot, 0, 1);

                ViewUtils.addDollarFormatWatcher(editTextPerBottle, editTextPerBottle, new ProductTextChangeHandlerG(this, threeMeasureHolder));
                ViewUtils.addDollarFormatWatcher(editTextPerGlass, editTextPerGlass, new ProductTextChangeHandlerH(this, threeMeasureHolder));
                ViewUtils.addDollarFormatWatcher(editTextPerShot, editTextPerShot, new ProductTextChangeHandlerI(this, threeMeasureHolder));

                editTextPerGlass.setHint(context.getString(R.string.price_hint));
                editTextPerBottle.setHint(context.getString(R.string.price_hint));
                editTextPerShot.setHint(context.getString(R.string.price_hint));
                break;
            }
            case 4: {
                TwoMeasureHolder twoMeasureHolder = (TwoMeasureHolder) holder;
                ParcelableEntry baseFieldModel = data.get(position);
                if (context == null) {
                    break;
                }
                View itemView = twoMeasureHolder.itemView;
                // Uses only the bottle and glass fields of the three-field layout.
                EditText editTextPerBottle = (EditText) itemView.findViewById(R.id.editTextPerBottle);
                EditText editTextPerGlass = (EditText) itemView.findViewById(R.id.editTextPerGlass);
                ((TextView) itemView.findViewById(R.id.textViewProducts)).setText(context.getString(R.string.price_with_code, baseFieldModel.value, baseFieldModel.key));
                ((TextView) itemView.findViewById(R.id.textViewPerBottle)).setText(context.getString(R.string.per_bottle));
                ((TextView) itemView.findViewById(R.id.textViewPerGlass)).setText(context.getString(R.string.per_glass));
                editTextPerBottle.setHint(context.getString(R.string.price_hint));
                editTextPerGlass.setHint(context.getString(R.string.price_hint));
                ViewUtils.addLengthFilter(editTextPerBottle, 0, 1);
                ViewUtils.addLengthFilter(editTextPerGlass, 0, 1);

                // K handles the bottle field and ProductNameListener the glass field, and both get
                // this adapter and the holder.
                ViewUtils.addDollarFormatWatcher(editTextPerBottle, editTextPerBottle, new ProductTextChangeHandlerK(this, twoMeasureHolder));
                ViewUtils.addDollarFormatWatcher(editTextPerGlass, editTextPerGlass, new ProductNameListener(this, twoMeasureHolder));
                break;
            }
            case 5: {
                CanMeasureHolder canMeasureHolder = (CanMeasureHolder) holder;
                ParcelableEntry baseFieldModel = data.get(position);
                if (context == null) {
                    break;
                }
                View itemView = canMeasureHolder.itemView;
                // Same steps as case 4, except that the bottle label uses per_bottle_can and the
                // handlers are A and B.
                EditText editTextPerBottle = (EditText) itemView.findViewById(R.id.editTextPerBottle);
                EditText editTextPerGlass = (EditText) itemView.findViewById(R.id.editTextPerGlass);
                ((TextView) itemView.findViewById(R.id.textViewProducts)).setText(context.getString(R.string.price_with_code, baseFieldModel.value, baseFieldModel.key));
                ((TextView) itemView.findViewById(R.id.textViewPerBottle)).setText(context.getString(R.string.per_bottle_can));
                ((TextView) itemView.findViewById(R.id.textViewPerGlass)).setText(context.getString(R.string.per_glass));
                editTextPerBottle.setHint(context.getString(R.string.price_hint));
                editTextPerGlass.setHint(context.getString(R.string.price_hint));

                ViewUtils.addLengthFilter(editTextPerBottle, 0, 1);
                ViewUtils.addLengthFilter(editTextPerGlass, 0, 1);

                ViewUtils.addDollarFormatWatcher(editTextPerBottle, editTextPerBottle, new ProductTextChangeHandlerA(this, canMeasureHolder));
                ViewUtils.addDollarFormatWatcher(editTextPerGlass, editTextPerGlass, new ProductTextChangeHandlerB(this, canMeasureHolder));
                break;
            }
            case 6: {
                CanMeasureWithTextHolder canMeasureWithTextHolder = (CanMeasureWithTextHolder) holder;
                ParcelableEntry baseFieldModel = data.get(position);
                if (context == null) {
                    break;
                }
                View itemView = canMeasureWithTextHolder.itemView;
                // Same labels and filters as case 5. Only the handler classes differ: D for bottle
                // and E for glass.
                EditText editTextPerBottle = (EditText) itemView.findViewById(R.id.editTextPerBottle);
                EditText editTextPerGlass = (EditText) itemView.findViewById(R.id.editTextPerGlass);
                ((TextView) itemView.findViewById(R.id.textViewProducts)).setText(context.getString(R.string.price_with_code, baseFieldModel.value, baseFieldModel.key));
                ((TextView) itemView.findViewById(R.id.textViewPerBottle)).setText(context.getString(R.string.per_bottle_can));
                ((TextView) itemView.findViewById(R.id.textViewPerGlass)).setText(context.getString(R.string.per_glass));
                editTextPerBottle.setHint(context.getString(R.string.price_hint));
                editTextPerGlass.setHint(context.getString(R.string.price_hint));

                ViewUtils.addLengthFilter(editTextPerBottle, 0, 1);
                ViewUtils.addLengthFilter(editTextPerGlass, 0, 1);

                ViewUtils.addDollarFormatWatcher(editTextPerBottle, editTextPerBottle, new ProductTextChangeHandlerD(this, canMeasureWithTextHolder));
                ViewUtils.addDollarFormatWatcher(editTextPerGlass, editTextPerGlass, new ProductTextChangeHandlerE(this, canMeasureWithTextHolder));
                break;
            }
            case 7: {
                QuantityHolder quantityHolder = (QuantityHolder) holder;
                ParcelableEntry baseFieldModel = data.get(position);
                if (context == null) {
                    break;
                }
                View itemView = quantityHolder.itemView;
                ((TextView) itemView.findViewById(R.id.textViewProducts)).setText(context.getString(R.string.price_with_code, baseFieldModel.value, baseFieldModel.key));
                ((TextView) itemView.findViewById(R.id.textViewLocation)).setText(context.getString(R.string.quantity));
                // Quantity rows get the hash hint and no length filter, and they use a plain
                // change listener with handler J instead of a dollar watcher.
                EditText editTextAnswer = (EditText) itemView.findViewById(R.id.editTextAnswer);
                editTextAnswer.setHint(context.getString(R.string.hash));
                ViewUtils.addChangeListener(editTextAnswer, new ProductTextChangeHandlerJ(this, quantityHolder));
                break;
            }
            default: {
                // Reached for viewType 1, whose holder is SingleEditHolder. The field is labelled
                // price and handled by F.
                SingleEditHolder singleEditHolder = (SingleEditHolder) holder;
                ParcelableEntry baseFieldModel = data.get(position);
                if (context == null) {
                    break;
                }
                View itemView = singleEditHolder.itemView;
                ((TextView) itemView.findViewById(R.id.textViewProducts)).setText(context.getString(R.string.price_with_code, baseFieldModel.value, baseFieldModel.key));
                ((TextView) itemView.findViewById(R.id.textViewLocation)).setText(context.getString(R.string.price));
                EditText editTextAnswer = (EditText) itemView.findViewById(R.id.editTextAnswer);
                editTextAnswer.setHint(context.getString(R.string.price_hint));
                ViewUtils.addLengthFilter(editTextAnswer, 0, 1);
                ViewUtils.addDollarFormatWatcher(editTextAnswer, editTextAnswer, new ProductTextChangeHandlerF(this, singleEditHolder));
                break;
            }
        }
    }

    /**
     * Given the tapped row's entry and its adapter position at the moment of the tap.
     */
    public interface DropdownClickListener {
        void onDropdownClick(ParcelableEntry baseFieldModel, int position);
    }

    public interface AnswerChangeListener {
        void onAnswerChanged(String answer, int position, int questionId);
    }

    public final class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
            // Holder is the only class here with a click binding. This call sets up
            // ProductAdapter$Holder_ViewBinding, which routes dropdownAnswer taps to onClick.
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.dropdownAnswer)
        public final void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION is returned when the row is no longer tied to an adapter position. The
            // tap is then dropped instead of indexing data.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ParcelableEntry model = data.get(position);
            // Only dropdownAnswer is bound to this method, so every call that comes through the
            // binding passes this check.
            if (view.getId() == R.id.dropdownAnswer) {
                dropdownListener.onDropdownClick(model, position);
            }
        }
    }

    /**
     * Holder for viewType 1 rows. It declares no bound views, so onBindViewHolder finds its views
     * by id.
     */
    public final class SingleEditHolder extends RecyclerView.ViewHolder {
        public SingleEditHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public final class DiscountHolder extends RecyclerView.ViewHolder {
        /**
         * False until the first bind of this holder in case 2 has set up the answer field.
         */
        private boolean inputSetUp;

        public DiscountHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for viewType 7 rows, whose single field takes a quantity.
     */
    public final class QuantityHolder extends RecyclerView.ViewHolder {
        public QuantityHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for viewType 3 rows, the only kind that uses all three price fields.
     */
    public final class ThreeMeasureHolder extends RecyclerView.ViewHolder {
        public ThreeMeasureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for viewType 4 rows: bottle and glass fields with the per_bottle label.
     */
    public final class TwoMeasureHolder extends RecyclerView.ViewHolder {
        public TwoMeasureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for viewType 5 rows: bottle and glass fields with the per_bottle_can label.
     */
    public final class CanMeasureHolder extends RecyclerView.ViewHolder {
        public CanMeasureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for viewType 6 rows, which are labelled like viewType 5 but use handlers D and E.
     */
    public final class CanMeasureWithTextHolder extends RecyclerView.ViewHolder {
        public CanMeasureWithTextHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
