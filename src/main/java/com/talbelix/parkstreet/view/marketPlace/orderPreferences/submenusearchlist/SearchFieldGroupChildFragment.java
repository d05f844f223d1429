/*
 * Fills an ExpandableListView with preference groups taken from the arguments and keeps the chosen
 * key in the adapter's selectedKeys. onActivityCreated copies the groups and any previously chosen
 * keys into a SearchFieldGroupAdapter, marks each option enabled and checked when its id is
 * already selected, and wires the group and child click handlers. Typing filters allGroups into
 * adapter.groups while allGroups keeps the full list, so clearing the text brings every group
 * back. onClick finishes the activity and sets an OK result with the selected keys only when the
 * done view was tapped.
 */
package com.talbelix.parkstreet.view.marketPlace.orderPreferences.submenusearchlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.parkstreet.R;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.talbelix.parkstreet.view.custom.SearchEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import butterknife.ButterKnife;

import app.feed.OrderPreferenceResult.PreferenceGroup;
import app.feed.OrderPreferenceResult.PreferenceOption;
import app.search.list.GroupClickHandler;
import app.search.list.SearchFieldGroupAdapter;

/**
 * Picks one order preference for a cart item: the preference groups of "field_list" (a group
 * without options is itself a choice, else one of its options), searchable by name. Done returns
 * the chosen id under "selected_filed"; back returns nothing.
 */
public class SearchFieldGroupChildFragment extends BaseViewFragment {

    public static final int defaultValue = 0;

    public ExpandableListView groupChildListView;
    public SearchEditText searchEditText;
    public SearchFieldGroupAdapter adapter;
    /**
     * The unfiltered list. adapter.groups holds the filtered subset, and positions in click
     * callbacks index adapter.groups, not this list.
     */
    public List<PreferenceGroup> allGroups = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_field_group_child, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        adapter = new SearchFieldGroupAdapter(getActivity());
        if (arguments != null && arguments.getSerializable("field_list") != null) {
            // The cast is unchecked: a list of another element type under field_list fails only
            // when an element is read as a PreferenceGroup.
            allGroups = (List<PreferenceGroup>) arguments.getSerializable("field_list");
        }
        if (arguments != null && arguments.getStringArrayList("selected_filed") != null) {
            // Copied into a new list, so the clear and add in selectOption work on the adapter's
            // own list.
            adapter.selectedKeys = new ArrayList<>(arguments.getStringArrayList("selected_filed"));
        }
        // A separate list from allGroups, because afterEditTextInput replaces adapter.groups with
        // a filtered one.
        adapter.groups = new ArrayList<>(allGroups);
        for (PreferenceGroup group : allGroups) {
            if (group.getOptions() != null) {
                for (PreferenceOption option : group.getOptions()) {
                    option.setEnabled(true);
                    // Options already chosen start checked. A group without options gets no check
                    // set here.
                    option.setCheck(adapter.selectedKeys.contains(option.getId()));
                }
            }
        }
        groupChildListView.setAdapter(adapter);
        groupChildListView.setOnGroupClickListener(new GroupClickHandler(this));
        groupChildListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // groupPosition indexes adapter.groups, which is the filtered list, so after a
                // search the same position can name a different group than before.
                selectOption(adapter.groups.get(groupPosition).getOptions().get(childPosition));
                return true;
            }
        });
        // An empty filter text at start shows every group.
        adapter.applyFilter("", groupChildListView);
    }

    /** One choice at a time: the option becomes the only selected key. */
    public void selectOption(PreferenceOption selected) {
        // Clearing first keeps one choice at a time: tapping option B after option A leaves only
        // B's id.
        adapter.selectedKeys.clear();
        adapter.selectedKeys.add(selected.getId());
        for (PreferenceGroup group : allGroups) {
            if (group.getOptions() != null) {
                for (PreferenceOption option : group.getOptions()) {
                    // Options are compared by reference, so only the tapped object is checked even
                    // if another option shares its id. The loop walks allGroups, so options in
                    // groups hidden by the filter are unchecked as well.
                    option.setCheck(option == selected);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** Shows the groups whose name, or one of whose options' names, holds the text typed. */
    public void afterEditTextInput(Editable editable) {
        // Both the typed text and the names are lower-cased with Locale.US, and the typed text is
        // trimmed, so "  Sauce" matches a group named "Extra sauce".
        String text = editable == null ? "" : editable.toString().trim().toLowerCase(Locale.US);
        List<PreferenceGroup> shown = new ArrayList<>();
        for (PreferenceGroup group : allGroups) {
            // An empty text is contained in every name, so it shows each group that has a non-null
            // name or at least one option with a non-null name.
            boolean match = group.getName() != null && group.getName().toLowerCase(Locale.US).contains(text);
            if (!match && group.getOptions() != null) {
                for (PreferenceOption option : group.getOptions()) {
                    match |= option.getName() != null && option.getName().toLowerCase(Locale.US).contains(text);
                }
            }
            if (match) {
                shown.add(group);
            }
        }
        // adapter is null before onActivityCreated; in that case the matches are worked out but
        // not shown.
        if (adapter != null) {
            adapter.groups = shown;
            adapter.notifyDataSetChanged();
            adapter.applyFilter(text, groupChildListView);
        }
    }

    public void onClick(View view) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (view.getId() == R.id.doneTextView) {
            Intent result = new Intent();
            // A copy of the keys. After any tap it holds exactly one key; with no tap it holds the
            // keys passed in.
            result.putStringArrayListExtra("selected_filed", new ArrayList<>(adapter.selectedKeys));
            activity.setResult(Activity.RESULT_OK, result);
        }
        // For any other clicked view the activity finishes without a result being set, so the
        // caller gets the default canceled result.
        activity.finish();
    }
}
