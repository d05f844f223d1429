package university;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.ParcelableEntry;

/**
 * The University topics chosen on the filter screen (key = topic id), kept in PsUniversityCache.
 */
public class UniversityTopicList {
    public List<ParcelableEntry> topics = new ArrayList<>();
}
