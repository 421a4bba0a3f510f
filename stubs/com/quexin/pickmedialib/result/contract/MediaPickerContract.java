// Stand-in for the media-picker library's contract (not served by any registry): asks the
// system's picker for the requested media, several at once up to the request's maximum.
package com.quexin.pickmedialib.result.contract;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.quexin.pickmedialib.c.c_2;
import com.quexin.pickmedialib.d.a;

import java.util.ArrayList;
import java.util.List;

public class MediaPickerContract extends ActivityResultContract<c_2, a> {

    private int max = 1;

    @Override
    public Intent createIntent(Context context, c_2 request) {
        max = request.max;
        return new Intent(Intent.ACTION_GET_CONTENT).setType(request.type)
                .addCategory(Intent.CATEGORY_OPENABLE).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
    }

    @Override
    public a parseResult(int resultCode, Intent intent) {
        List<String> paths = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && paths.size() < max; i++) {
                    paths.add(clip.getItemAt(i).getUri().toString());
                }
            } else if (intent.getData() != null) {
                paths.add(intent.getData().toString());
            }
        }
        return new a(paths);
    }
}
