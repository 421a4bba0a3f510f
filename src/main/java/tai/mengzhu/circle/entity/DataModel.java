/*
 * Carries an article's title and image URI; being Serializable lets it travel as an Intent extra
 * to the detail screen.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;

/**
 * One article: its title and the image that shows it.
 */
public class DataModel implements Serializable {

    public String title;
    public String img;

    public DataModel(String title, String img) {
        this.title = title;
        this.img = img;
    }
}
