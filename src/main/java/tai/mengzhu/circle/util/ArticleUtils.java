/*
 * Reads the bundled article list from assets on every call and turns each line into a DataModel
 * with an asset URI for its image.
 */
package tai.mengzhu.circle.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.entity.DataModel;

/**
 * The articles shipped in assets/articles.txt: one a line, the image's file name in
 * assets/article/, a tab, then the title.
 */
public class ArticleUtils {

    public static List<DataModel> getArticles() {
        List<DataModel> articles = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                App.getContext().getAssets().open("articles.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The limit of 2 keeps any further tabs inside the title; every line, the last one
                // included, needs at least one tab.
                String[] parts = line.split("\t", 2);
                articles.add(new DataModel(parts[1], "file:///android_asset/article/" + parts[0]));
            }
        } catch (IOException e) {
            // A missing or unreadable asset surfaces as an unchecked exception instead of an empty
            // list.
            throw new IllegalStateException(e);
        }
        return articles;
    }
}
