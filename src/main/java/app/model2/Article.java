/*
 * Holds one article from a response: each private field carries a k7.b_2 annotation with a
 * snake_case name, and the class has no constructor and no setters. Getters expose only some of
 * the fields; the rest, such as status flags and timestamps, are stored but never read here.
 */
package app.model2;

import app.filter.model.NamedOption;

import java.util.List;

public class Article {

    @k7.b_2("id")
    private long id;

    @k7.b_2("title")
    private String title;

    @k7.b_2("author")
    private String author;

    @k7.b_2("author_detail")
    private AuthorDetail authorDetail;

    @k7.b_2("content")
    private String content;

    /**
     * Dates stay as raw strings; this class does no parsing or format check on them.
     */
    @k7.b_2("posted_date")
    private String postedDate;

    @k7.b_2("tags")
    private List<String> tags;

    @k7.b_2("topics")
    private List<NamedOption> topics;

    @k7.b_2("topics_name")
    private String topicsName;

    /**
     * Attachments are FileEntry entries. The name-and-URL download entries are held
     * separately in downloadList.
     */
    @k7.b_2("files")
    private List<FileEntry> files;

    @k7.b_2("download_list")
    private List<Download> downloadList;

    /**
     * Primitive counters read 0 when never assigned, while absent strings and lists stay null.
     */
    @k7.b_2("total_views")
    private long totalViews;

    @k7.b_2("created_by")
    private long createdBy;

    /**
     * Flag-like values are kept as strings, not booleans.
     */
    @k7.b_2("active")
    private String active;

    @k7.b_2("published")
    private String published;

    @k7.b_2("status")
    private String status;

    @k7.b_2("created_date")
    private String createdDate;

    @k7.b_2("modified_date")
    private String modifiedDate;

    @k7.b_2("last_viewed")
    private String lastViewed;

    public AuthorDetail getAuthorDetail() {
        return authorDetail;
    }

    public String getContent() {
        return content;
    }

    /**
     * List getters return the stored list itself, or null when none was set.
     */
    public List<Download> getDownloadList() {
        return downloadList;
    }

    public List<FileEntry> getFiles() {
        return files;
    }

    public String getPostedDate() {
        return postedDate;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public List<NamedOption> getTopics() {
        return topics;
    }

    public long getTotalViews() {
        return totalViews;
    }
}
