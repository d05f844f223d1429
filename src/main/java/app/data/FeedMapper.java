/*
 * Converts activity-feed responses for the repository's streams, with the kind number fixed at
 * construction picking the conversion. Kinds 1 and 0 build a Groups object, from a list response
 * or from a single-item page, and fill each group's options through the shared CheckedItemMapper;
 * kind 2 and every other value pass an ApiResponse to its toResponse.
 */
package app.data;

import java.util.ArrayList;

import activityfeed.FeedItem;
import activityfeed.FeedListResponse;
import activityfeed.FeedPageResponse;
import app.feed.Groups;
import app.mapper.CheckedItemMapper;
import app.response2.ApiResponse;
import app.util2.Logger;
import functions.Function;

public final class FeedMapper
implements Function {
    public final int kind;
    public final CheckedItemMapper converter;

    public FeedMapper(CheckedItemMapper checkedItemMapper, int n) {
        this.kind = n;
        this.converter = checkedItemMapper;
    }

    @Override
    public final Object apply(Object object) {
        int n = this.kind;
        switch (n) {
            default: {
                break;
            }
            case 1: {
                FeedListResponse feedListResponse = (FeedListResponse) object;
                CheckedItemMapper checkedItemMapper = this.converter;
                Groups groups = new Groups();
                // Any exception while reading the response, such as the NullPointerException from
                // a null response or a null item list, is logged and rethrown wrapped in a
                // RuntimeException, so no partial Groups is returned.
                try {
                    groups.setHeader(feedListResponse.getHeader());
                    ArrayList<Groups.Group2> arrayList = new ArrayList<Groups.Group2>();
                    for (FeedItem feedItem : feedListResponse.getItems()) {
                        Groups.Group2 group;
                        // Null items stay as null groups, keeping the group list aligned with the
                        // response's items.
                        if (feedItem != null) {
                            group = new Groups.Group2();
                            group.id = feedItem.getId();
                            group.name = feedItem.getName();
                            group.memberIds = feedItem.getMemberIds();
                            // Options are built from the item's option list together with its
                            // member ids, the same ids stored on the group.
                            group.options = checkedItemMapper.toCheckedItems(feedItem.getOptionList(), feedItem.getMemberIds());
                        } else {
                            group = null;
                        }
                        arrayList.add(group);
                    }
                    groups.setData(arrayList);
                }
                catch (Exception exception) {
                    Logger.error("Exception", exception.toString());
                    throw new RuntimeException(exception);
                }
                return groups;
            }
            case 0: {
                FeedPageResponse feedPageResponse = (FeedPageResponse) object;
                CheckedItemMapper checkedItemMapper = this.converter;
                Groups groups = new Groups();
                try {
                    groups.setHeader(feedPageResponse.getHeader());
                    ArrayList<Groups.Group2> arrayList = new ArrayList<Groups.Group2>();
                    FeedItem feedItem = feedPageResponse.getItem();
                    Groups.Group2 group = null;
                    if (feedItem != null) {
                        // The page's single group gets only member ids and options; its id and
                        // name stay unset, unlike kind 1.
                        group = new Groups.Group2();
                        group.memberIds = feedItem.getMemberIds();
                        group.options = checkedItemMapper.toCheckedItems(feedItem.getOptionList(), feedItem.getMemberIds());
                    }
                    // The list holds the page's one item, and is empty when the page has none.
                    if (group != null) arrayList.add(group);
                    groups.setData(arrayList);
                }
                catch (Exception exception) {
                    Logger.error("Exception", exception.toString());
                    throw new RuntimeException(exception);
                }
                return groups;
            }
            case 2: {
                return this.converter.toResponse((ApiResponse) object);
            }
        }
        // Kind 2 and unmatched kinds reach the same conversion; 2 returns inside the switch, and
        // the others arrive here after the default break.
        return this.converter.toResponse((ApiResponse) object);
    }
}
