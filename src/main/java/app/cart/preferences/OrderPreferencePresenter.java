/*
 * Keeps the cart's items and each item's selected preference ids and display label in step with
 * the user's choices, then submits them as JSON. updateCartSummaries seeds the list and the first
 * choices. Adapter row taps and checkbox changes come back through this object, and
 * applySelectedOptions or onCartItemSelected rewrite the choices of one item or of every flagged
 * item. validateSelections checks that each item has an id before submitOrderPreferences
 * serializes the list. The result callback copies delivery windows from the local items onto the
 * response. Every method reads or writes the single mutable cartSummaries list.
 */
package app.cart.preferences;

import com.google.gson.Gson;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.marketPlace.orderPreferences.OrderPreferenceItemAdapter;
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.feed.NamedOption;
import app.feed.OrderPreferenceResult;
import app.feed.OrderPreferenceResult.OrderItem;
import app.feed.OrderPreferenceResult.PreferenceGroup;
import app.feed.OrderPreferenceResult.PreferenceOption;
import app.feed.OrderPreferenceResult.SubPreference;
import app.provider.ErrorResult;
import app.usecase.BaseUseCase;
import app.usecase.EmptySubscriber;
import app.usecase.OrderPreferencesRequest;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OrderPreferencePresenter implements OrderPreferenceActions, OrderPreferenceItemAdapter.OnPreferenceActionListener {

    public final OrderPreferenceView view;

    public final Navigator navigator;

    public final OrderPreferencesRequest addOrderPreferenceUseCase;

    /**
     * Starts empty and is replaced as a whole by updateCartSummaries. getCartSummaries returns
     * this same reference, so callers and the view see in-place changes to its items.
     */
    public ArrayList<OrderItem> cartSummaries = new ArrayList<>();

    /**
     * Each checkNotNullParameter call throws right away if its argument is null, so all three
     * fields are non-null for the object's lifetime.
     */
    public OrderPreferencePresenter(OrderPreferenceView orderPreferenceView, Navigator navigator, OrderPreferencesRequest addOrderPreferenceUseCase) {
        Intrinsics.checkNotNullParameter(orderPreferenceView, "view");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(addOrderPreferenceUseCase, "addOrderPreferenceUseCase");

        this.view = orderPreferenceView;
        this.navigator = navigator;
        this.addOrderPreferenceUseCase = addOrderPreferenceUseCase;
    }

    /**
     * Disposes the use case so a pending submit result is no longer delivered to the subscriber
     * built in submitOrderPreferences.
     */
    @Override
    public void destroy() {
        this.addOrderPreferenceUseCase.dispose();
    }

    /**
     * Replaces the choices of the item at selectedPosition with selectedOptions and rebuilds its
     * label from the preference groups. A null list changes nothing. selectedPosition must be a
     * valid index into cartSummaries, or get throws.
     */
    @Override
    public void applySelectedOptions(ArrayList<String> selectedOptions, int selectedPosition) {
        if (selectedOptions != null) {
            OrderItem tortaTo = this.cartSummaries.get(selectedPosition);
            Intrinsics.checkNotNullExpressionValue(tortaTo, "tortaToSummary[selectedPosition]");
            OrderItem tortaToSummary = tortaTo;

            // Clearing first makes the new list replace the old choices. Without it, ids from
            // earlier picks would stay selected and be sent on submit.
            tortaToSummary.getSelectedId().clear();

            Collection<Boolean> addedResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedOptions, 10));
            for (String sub : selectedOptions) {
                addedResults.add(tortaToSummary.getSelectedId().add(sub));
            }

            // With no preference groups the ids are still updated, but the previous label is kept
            // as it was.
            Iterable list = tortaToSummary.getOrderPreference();
            if (list != null) {
                // The label starts from empty once, so each group's matches add to what an
                // earlier group wrote.
                tortaToSummary.setSelectedName("");
                for (PreferenceGroup preferenceGroup : (Iterable<PreferenceGroup>) list) {
                    for (String productSum : selectedOptions) {
                        // a selected id naming the whole preference group ends the lookup
                        if (Intrinsics.areEqual(preferenceGroup.getId(), productSum)) {
                            tortaToSummary.setSelectedName(preferenceGroup.getName());
                            return;
                        }
                    }
                    if (preferenceGroup.getOptions() != null) {
                        Collection options = preferenceGroup.getOptions();
                        Intrinsics.checkNotNullExpressionValue(options, "orderPref.options");
                        if (!options.isEmpty()) {
                            Iterable optionList = preferenceGroup.getOptions();
                            Intrinsics.checkNotNullExpressionValue(optionList, "orderPref.options");
                            for (PreferenceOption option : (Iterable<PreferenceOption>) optionList) {
                                for (String id : selectedOptions) {
                                    if (Intrinsics.areEqual(option.getId(), id)) {
                                        // Example: selected ids [a, b] match options named "A" and
                                        // "B" in order. The first match sets the label to "A". The
                                        // second finds a non-empty label and appends, giving "A,
                                        // B" after any short-ship label text is removed from "B".
                                        if (tortaToSummary.getSelectedName() != null && !Intrinsics.areEqual(tortaToSummary.getSelectedName(), "")) {
                                            String selectedName = tortaToSummary.getSelectedName();
                                            String optionName = option.getName();
                                            Intrinsics.checkNotNullExpressionValue(optionName, "option.name");
                                            String shortShipLabel = this.view.getViewContext().getString(R.string.short_ship_label);
                                            Intrinsics.checkNotNullExpressionValue(shortShipLabel, "view.context().getString\u2026.string.short_ship_label)");
                                            tortaToSummary.setSelectedName(selectedName + ", " + StringsKt.replace(optionName, shortShipLabel, "", false));
                                            continue;
                                        }

                                        // The first matching name is stored as is. Only names
                                        // appended after it have the short-ship label text
                                        // removed.
                                        tortaToSummary.setSelectedName(option.getName());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes the new item list, hands it to the view, then fills each item's selected ids and label
     * from the preference data already on that item.
     */
    @Override
    public void updateCartSummaries(ArrayList<OrderItem> cartSummaries) {
        this.cartSummaries = cartSummaries;
        // Both view calls run before the loop below fills ids and labels. The loop changes the
        // items in place, so the view holds the same objects the loop then changes.
        this.view.showItems(cartSummaries);
        this.view.showSubPreferences(cartSummaries);
        Iterator<OrderItem> itemIterator = this.cartSummaries.iterator();

        Iterable el;
        while (itemIterator.hasNext()) {
            OrderItem item = itemIterator.next();
            StringBuilder stringBuilder = new StringBuilder();
            if (item.getSubPreference() != null) {
                Collection subPreferences = item.getSubPreference();
                Intrinsics.checkNotNullExpressionValue(subPreferences, "item.subPreference");
                if (!subPreferences.isEmpty()) {
                    el = item.getSubPreference();
                    Iterator subIterator;
                    Object element;
                    if (el != null) {
                        subIterator = el.iterator();

                        while (subIterator.hasNext()) {
                            element = subIterator.next();
                            SubPreference it = (SubPreference) element;
                            // Ids are added to whatever the item already holds. The list is not
                            // cleared here.
                            item.getSelectedId().add(it.getId());
                            if (stringBuilder.length() == 0) {
                                stringBuilder.append(it.getName());
                            } else {
                                stringBuilder.append(", ").append(it.getName());
                            }
                        }
                    }

                    String shortShipPrefix = this.view.getViewContext().getString(R.string.short_ship_label);
                    String selectedNames = stringBuilder.toString();
                    Intrinsics.checkNotNullExpressionValue(selectedNames, "stringBuilder.toString()");
                    String shortShipLabel = this.view.getViewContext().getString(R.string.short_ship_label);
                    Intrinsics.checkNotNullExpressionValue(shortShipLabel, "view.context().getString\u2026.string.short_ship_label)");
                    // The short-ship label text is removed from the joined names and then added
                    // once as a prefix. Example: with label L and names "L x" and "y", the joined
                    // "L x, y" becomes " x, y", and the stored label is "L" + " " + " x, y".
                    String showEachText = StringsKt.replace(selectedNames, shortShipLabel, "", false);
                    item.setSelectedName(shortShipPrefix + " " + showEachText);
                    continue;
                }
            }

            // Items with no sub preferences fall back to the single top-level preference id and
            // its text. An item with neither keeps its ids and label unchanged.
            if (item.getPreference() != null) {
                item.getSelectedId().add(item.getPreference());
                item.setSelectedName(item.getPreferenceText());
            }
        }
    }

    /**
     * Applies one chosen option to every item whose isOrderPreferenceChanges flag is set,
     * replacing that item's ids with the single option id and its label with the option name.
     * Unflagged items are left alone. A null option does nothing, and no view refresh follows.
     */
    @Override
    public void onCartItemSelected(NamedOption option) {
        if (option != null) {
            Iterable items = this.cartSummaries;
            int index = 0;

            for (Iterator itemIterator = items.iterator(); itemIterator.hasNext(); ) {
                Object element = itemIterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                OrderItem item = (OrderItem) element;
                if (item.isOrderPreferenceChanges()) {
                    item.getSelectedId().clear();
                    item.getSelectedId().add(option.getId());
                    item.setSelectedName(option.getName());
                }
                index = nextIndex;
            }

            // The view is refreshed once after all flagged items are updated, even when no item
            // was flagged.
            this.view.showCartSummaries(this.cartSummaries);
        }
    }

    /**
     * The adapter calls this on a row tap. The presenter only forwards the item and its position
     * to the view, which opens the detail screen.
     */
    @Override
    public void onPreferenceClick(OrderItem lineData, int position) {
        this.view.showPreferenceDetails(lineData, position);
    }

    /**
     * Stores the toggled item back at its position, then scans the list from the start. The first
     * flagged item triggers showAllPreferencesSelected and ends the scan. showLastItemReached is
     * reached only when the scan hits the last index with no flagged item. Example: flags [false,
     * true] call only showAllPreferencesSelected, while [false, false] call only
     * showLastItemReached. selectedPosition must be a valid index, or set throws.
     */
    @Override
    public void onCheckedChange(boolean isChecked, OrderItem lineData, int selectedPosition) {
        this.cartSummaries.set(selectedPosition, lineData);
        if (!this.cartSummaries.isEmpty()) {
            int lastIndex = this.cartSummaries.size() - 1;
            for (int it = 0; it <= lastIndex; it++) {
                if (this.cartSummaries.get(it).isOrderPreferenceChanges()) {
                    this.view.showAllPreferencesSelected();
                    return;
                }

                if (this.cartSummaries.size() - 1 == it) {
                    this.view.showLastItemReached();
                }
            }
        }
    }

    @Override
    public ArrayList<OrderItem> getCartSummaries() {
        return this.cartSummaries;
    }

    /**
     * Shows progress, builds one JSON entry per cart item from its selected ids, and runs the use
     * case with the serialized request. Results arrive in the subscriber below.
     */
    @Override
    public void submitOrderPreferences() {
        try {
            this.view.showProgress();
            BaseUseCase useCase = this.addOrderPreferenceUseCase;
            // Each callback clears any shown error first, so a new outcome replaces an earlier
            // error message.
            EmptySubscriber resultSubscriber = new EmptySubscriber() {
                @Override
                public void onError(Throwable exception) {
                    Intrinsics.checkNotNullParameter(exception, "exception");
                    view.hideError();
                    // Only Exception subclasses are turned into an ErrorResult and shown. Other
                    // Throwables just leave the error hidden.
                    if (exception instanceof Exception) {
                        view.showError(new ErrorResult((Exception) exception), false);
                    }
                }

                @Override
                public void onNext(Object result) {
                    OrderPreferenceResult response = (OrderPreferenceResult) result;
                    Intrinsics.checkNotNullParameter(response, "response");
                    view.hideError();
                    // A response that reports an error shows its message in a snackbar and does
                    // not navigate.
                    if (response.getHasError()) {
                        view.showSnackbar(response.getMessage());
                    } else {
                        //refresh old items
                        Iterable items = response.getData().getItems();
                        Intrinsics.checkNotNullExpressionValue(items, "response.data.items");
                        int index = 0;
                        for (Object element : items) {
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            ((OrderItem) element).setEstDeliveryWindowDate(cartSummaries.get(index).getEstDeliveryWindowDate());
                            index = nextIndex;
                        }
                        view.showOrderSummary(navigator, response);
                    }
                }
            };
            // With an empty cart no preference_items key is written, and the request body is "{}".
            JSONObject request = new JSONObject();
            JSONArray preferenceList = new JSONArray();
            if (!this.cartSummaries.isEmpty()) {
                for (OrderItem summary : this.cartSummaries) {
                    JSONObject sum = new JSONObject();
                    // The same sum object collects keys across all of an item's groups, so a later
                    // group that writes preference or sub_preference replaces what an earlier
                    // group wrote.
                    Iterable orderPreferences = summary.getOrderPreference();
                    Intrinsics.checkNotNullExpressionValue(orderPreferences, "summary.orderPreference");
                    int index = 0;

                    for (Object element : orderPreferences) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }

                        PreferenceGroup orderPref = (PreferenceGroup) element;
                        // Groups are considered only when the item has selected ids. An item with
                        // none gets just the product fields below.
                        if (summary.getSelectedId() != null && !summary.getSelectedId().isEmpty()) {
                            Iterable selectedIds = summary.getSelectedId();
                            Intrinsics.checkNotNullExpressionValue(selectedIds, "summary.selectedId");
                            ArrayList mappedIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedIds, 10));
                            Iterator selectedIterator = selectedIds.iterator();
                            // Scans the selected ids for one equal to the group id. A match writes
                            // the group as the whole preference and stops. Running out of ids
                            // drops into the option-matching branch instead.
                            while (true) {
                                if (!selectedIterator.hasNext()) {
                                    // no id names the group itself, so collect the selected options
                                    JSONArray preferenceList2 = new JSONArray();
                                    StringBuilder subOptions = new StringBuilder();
                                    Iterable selectedIds2 = summary.getSelectedId();
                                    Intrinsics.checkNotNullExpressionValue(selectedIds2, "summary.selectedId");
                                    ArrayList subResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedIds2, 10));
                                    // The option list and text build up across all selected ids.
                                    // Each pass after a match rewrites both keys, so the last write
                                    // holds every match for this group.
                                    for (String optionID : (Iterable<String>) selectedIds2) {
                                        if (orderPref.getOptions() != null && orderPref.getOptions().size() > 0) {
                                            Iterable options = orderPref.getOptions();
                                            Intrinsics.checkNotNullExpressionValue(options, "orderPref.options");
                                            int optionIndex = 0;
                                            for (Object optionElement : options) {
                                                int nextOptionIndex = optionIndex + 1;
                                                if (optionIndex < 0) {
                                                    CollectionsKt.throwIndexOverflow();
                                                    throw null;
                                                }
                                                PreferenceOption option = (PreferenceOption) optionElement;
                                                if (optionID.equals(option.getId())) {
                                                    JSONObject optionJSON = new JSONObject();
                                                    // The option value goes through Gson and back into a
                                                    // JSONObject, so it must serialize to a JSON object.
                                                    // Anything else makes the constructor throw a
                                                    // JSONException, which is rethrown below.
                                                    String valueJson = app.json.AnnotatedFieldNaming.gson().toJson(option.getValue());
                                                    JSONObject value = new JSONObject(valueJson);
                                                    optionJSON.put("id", option.getId());
                                                    optionJSON.put("name", option.getName());
                                                    optionJSON.put("selected", true);
                                                    optionJSON.put("value", value);
                                                    // The text for several matched options is joined
                                                    // with "<br>". Example: "A" then "B" gives "A<br>B".
                                                    if (subOptions.length() > 0) {
                                                        subOptions.append("<br>");
                                                    }
                                                    subOptions.append(option.getName());
                                                    preferenceList2.put(optionJSON);
                                                }
                                                optionIndex = nextOptionIndex;
                                            }
                                        }
                                        // Group keys are written only once at least one option has
                                        // matched; an empty sub preference never replaces another
                                        // group's matches.
                                        if (subOptions.length() > 0) {
                                            sum.put("preference", orderPref.getId());
                                            sum.put("preference_text", orderPref.getName());
                                        }
                                        if (subOptions.length() > 0 || !sum.has("sub_preference")) {
                                            sum.put("sub_preference", preferenceList2);
                                            subResults.add(sum.put("sub_preference_text", subOptions.toString()));
                                        }
                                    }
                                    break;
                                }
                                if (((String) selectedIterator.next()).equals(orderPref.getId())) {
                                    sum.put("preference", orderPref.getId());
                                    sum.put("preference_text", orderPref.getName());
                                    break;
                                }
                                mappedIds.add(Unit.INSTANCE);
                            }
                        }

                        index = nextIndex;
                    }
                    // These fields are written after all groups for every item, whatever matched.
                    // uom is always "Cases" and from_details is always false.
                    sum.put("product_id", summary.getProductId());
                    sum.put("quantity", summary.getQuantity());
                    sum.put("uom", "Cases");
                    sum.put("from_details", false);
                    preferenceList.put(sum);
                }

                request.put("preference_items", preferenceList);
            }

            String requestBody = request.toString();
            Intrinsics.checkNotNullExpressionValue(requestBody, "request.toString()");
            useCase.executeWith(resultSubscriber, new OrderPreferencesRequest.OrderPreferencesParams(requestBody));
        } catch (Throwable thrown) {
            // Any failure while building or sending, including checked JSON exceptions, reaches
            // the caller unchanged. The progress shown above is not hidden on this path.
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the change flag on every item to the same value. It asks the view to refresh the
     * selection once per item, not once in total. With an empty list nothing is refreshed.
     */
    @Override
    public void setAllSelected(boolean isAllSelected) {
        if (!this.cartSummaries.isEmpty()) {
            Iterator indexIterator = new IntRange(0, this.cartSummaries.size() - 1).iterator();

            while (indexIterator.hasNext()) {
                int index = ((IntIterator) indexIterator).nextInt();
                OrderItem tortaToSummary = this.cartSummaries.get(index);
                Intrinsics.checkNotNullExpressionValue(tortaToSummary, "tortaToSummary[i]");
                tortaToSummary.setOrderPreferenceChanges(isAllSelected);
                this.view.refreshItemSelection();
            }
        }

    }

    /**
     * Returns true only if every item has at least one selected id. Each failing item is marked,
     * and the view scrolls to the first one. An empty list returns true with no view calls.
     */
    @Override
    public boolean validateSelections() {
        boolean isAllItemSelected = true;
        if (this.cartSummaries.size() > 0) {
            int firstInvalid = -1;
            int index = 0;
            Iterator itemIterator = ((Iterable) this.cartSummaries).iterator();

            while (itemIterator.hasNext()) {
                Object element = itemIterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                OrderItem item = (OrderItem) element;
                // Example: selected id counts [1, 0, 2, 0] mark indexes 1 and 3, keep firstInvalid
                // at 1, and return false.
                if (item.getSelectedId().size() == 0 || item.getSelectedId() == null) {
                    isAllItemSelected = false;
                    if (firstInvalid == -1) {
                        firstInvalid = index;
                    }

                    this.view.markItemInvalid(index);
                }

                index = nextIndex;
            }

            // firstInvalid is set whenever this flag is false, so the scroll target is a real
            // index and never -1.
            if (!isAllItemSelected) {
                this.view.scrollToInvalidItem(firstInvalid);
            }
        }

        return isAllItemSelected;
    }

    /**
     * The presenter acts as the adapter's callback, so row taps and checkbox changes land in
     * onPreferenceClick and onCheckedChange on this same object.
     */
    @Override
    public OrderPreferenceItemAdapter.OnPreferenceActionListener getAdapterListener() {
        return this;
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
