/*
 * Keeps the running Application in a static field for code without a Context, starts LitePal
 * before any screen opens, and resolves the folder that saved images go to.
 */
package tai.mengzhu.circle;

import android.app.Application;
import android.os.Environment;

import java.io.File;

import org.litepal.LitePal;

public class App extends Application {

    private static App context;

    public static App getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // LitePal needs this before any model is saved or queried.
        LitePal.initialize(this);
    }

    /**
     * The folder where made wallpapers are saved; it is created when missing.
     */
    public String getImgPath() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
