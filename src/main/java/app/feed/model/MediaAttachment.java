/*
 * Serializable bean describing one media item by type, source, video URL and video thumbnail URL,
 * with plain getters and setters. No serialVersionUID is declared, so Java derives one from the
 * class's shape, and changing its members can make earlier serialized copies unreadable.
 */
package app.feed.model;

import java.io.Serializable;

public class MediaAttachment implements Serializable{
    private String type;
    private String src;
    private String videoUrl;
    private String videoThumbUrl;

    public MediaAttachment() {
    }

    public String getSrc() {
        return src;
    }

    public String getType() {
        return type;
    }

    public String getVideoThumbUrl() {
        return videoThumbUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideoThumbUrl(String videoThumbUrl) {
        this.videoThumbUrl = videoThumbUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
