package app.mapper;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import app.audit2.AuditPresenterImpl;
import app.audit2.AuditSection;
import app.audit2.MenuItem2;
import app.feed.ItemGroup;
import app.feed.ItemInfo;
import reactive.functions.Function;

/**
 * Turns the fetched audits (ItemGroup: who, what kind, when, the changed fields) into one section
 * each, labelling and ordering the fields with the screen's field list (the JSONArray of its
 * *AuditFields.json asset). The user's name opens the profile link when the audit has one.
 */
public final class AuditMenuMapper implements Function<JSONArray, List<AuditSection>> {

    public final AuditPresenterImpl presenter;
    public final List<?> audits;

    public AuditMenuMapper(AuditPresenterImpl presenter, List<?> audits) {
        this.presenter = presenter;
        this.audits = audits;
    }

    @Override
    public List<AuditSection> apply(JSONArray fields) {
        List<AuditSection> sections = new ArrayList<>();
        if (audits == null) {
            return sections;
        }
        for (Object audit : audits) {
            ItemGroup group = (ItemGroup) audit;
            AuditSection section = new AuditSection();
            section.header = group.name;
            section.description = description(group);
            section.items = rows(group.items, fields);
            section.groupedItems = new ArrayList<>();
            if (group.groups != null) {
                for (List<ItemInfo> rows : group.groups) {
                    section.groupedItems.add(rows(rows, fields));
                }
            }
            sections.add(section);
        }
        return sections;
    }

    public List<MenuItem2> rows(List<ItemInfo> items, JSONArray fields) {
        List<MenuItem2> rows = presenter.buildAuditItems(items, fields);
        return rows == null ? new ArrayList<>() : rows;
    }

    /** "user type on date", with the user's name linked to the profile link. */
    public SpannableString description(ItemGroup group) {
        String user = group.code == null ? "" : group.code;
        SpannableString text = new SpannableString(user + " " + (group.name == null ? "" : group.name)
                + (TextUtils.isEmpty(group.id) ? "" : " on " + group.id));
        final String link = group.description;
        if (!TextUtils.isEmpty(link) && !user.isEmpty()) {
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    presenter.view.navigateTo(presenter.navigator, link);
                }
            }, 0, user.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
