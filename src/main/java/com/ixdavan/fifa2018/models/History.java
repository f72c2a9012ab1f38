package com.ixdavan.fifa2018.models;

/**
 * A pushed video or link kept in the watch history. For type "app" videoId is a YouTube video id;
 * for other types it is the full URL.
 */
public class History {

    /**
     * The table's row id when read back. addHistory ignores it and lets the table assign one.
     */
    private int id;
    /**
     * Also the key that deleteHistoryData removes by, so all rows sharing it are removed together.
     */
    private String videoId;
    private String image;
    private String description;
    private String title;
    private String type;

    public History(int id, String videoId, String image, String description, String title, String type) {
        this.id = id;
        this.videoId = videoId;
        this.image = image;
        this.description = description;
        this.title = title;
        this.type = type;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
