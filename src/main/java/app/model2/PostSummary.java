/*
 * Summarises one post in a list response. It keeps sixteen annotated fields, but getters cover
 * only seven: id, title, author, about-author text, posted date, image and view count.
 */
package app.model2;

public class PostSummary {

    @k7.b_2("id")
    private long id;

    @k7.b_2("title")
    private String title;

    @k7.b_2("author")
    private String author;

    @k7.b_2("about_author")
    private String aboutAuthor;

    @k7.b_2("content")
    private String content;

    @k7.b_2("posted_date")
    private String postedDate;

    @k7.b_2("post_image")
    private String postImage;

    @k7.b_2("total_views")
    private long totalViews;

    @k7.b_2("published")
    private String published;

    @k7.b_2("upload_type")
    private long uploadType;

    /**
     * post_status and status are two separate keys, each stored on its own.
     */
    @k7.b_2("post_status")
    private String postStatus;

    @k7.b_2("status")
    private String status;

    /**
     * The medium and small image URLs sit beside post_image but have no getters.
     */
    @k7.b_2("medium_image_url")
    private String mediumImageUrl;

    @k7.b_2("small_image_url")
    private String smallImageUrl;

    @k7.b_2("last_viewed")
    private String lastViewed;

    @k7.b_2("modified_date")
    private String modifiedDate;

    /**
     * id is a primitive long, so a missing id reads as 0.
     */
    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getAboutAuthor() {
        return aboutAuthor;
    }

    public String getPostedDate() {
        return postedDate;
    }

    public String getPostImage() {
        return postImage;
    }

    public long getTotalViews() {
        return totalViews;
    }
}
