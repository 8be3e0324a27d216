/*
 * Static helpers for screens: a short toast, a network check, hiding the keyboard, placing a call,
 * and picking images. startPhotoPicker adds a PhotoPickerFragment with no view to the activity.
 * That fragment opens the system image chooser, copies each chosen image into the cache folder,
 * removes itself, and passes the paths to the activity's onActivityResult under the caller's
 * request code. The count and request code ride in the fragment's arguments, so they survive the
 * fragment being recreated.
 */
package com.fendalor.mmhrider.model.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 类名称：Tools
 * 类描述：常用工具
 */
public class Tools {

    public static void ShowInfo(Context context, String info) {
        Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both give false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void hideSoftInput(Activity activity) {
        // With no focused view there is no window token, so nothing is hidden.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Calls the number when the call permission is granted, else opens the dialer with it.
     */
    public static void startCall(Context context, String phone) {
        // The permission is checked on every call, so a grant made later takes effect on the next
        // call.
        String action = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL;
        context.startActivity(new Intent(action, Uri.parse("tel:" + phone)));
    }

    /**
     * Lets the user pick up to count images. The activity's onActivityResult then gets
     * requestCode with the extra "SELECTED_PHOTOS": the paths of the picked images, copied into
     * the app's cache folder.
     */
    public static void startPhotoPicker(Activity activity, int count, int requestCode) {
        PhotoPickerFragment fragment = new PhotoPickerFragment();
        Bundle args = new Bundle();
        args.putInt("count", count);
        args.putInt("requestCode", requestCode);
        fragment.setArguments(args);
        // The fragment has no view and is found by tag. Committing with state loss allowed lets it
        // be added even after the activity has saved its state.
        activity.getFragmentManager().beginTransaction().add(fragment, "photo_picker").commitAllowingStateLoss();
    }

    /**
     * Headless fragment that asks the system for images and turns the answer into file paths.
     * A framework fragment receives its own results, so the activity's onActivityResult sees only
     * the converted answer.
     */
    public static class PhotoPickerFragment extends Fragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The chooser opens only on first creation. When the fragment is recreated, for
            // example after a rotation, it just waits for the result.
            if (savedInstanceState == null) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // Multiple selection is asked for only when more than one image is allowed.
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getArguments().getInt("count") > 1);
                // The fragment starts the request itself, so the answer comes back to its own
                // onActivityResult with this same request code.
                startActivityForResult(intent, getArguments().getInt("requestCode"));
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Starts empty, so a cancelled or empty answer still sends a list, with no entries.
            ArrayList<String> paths = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (data.hasExtra("SELECTED_PHOTOS")) {
                    // A picker that already answers with paths is passed on as it is.
                    paths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                } else {
                    List<Uri> uris = new ArrayList<>();
                    // Multiple picks arrive in ClipData and a single pick in getData, so both are
                    // read.
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            uris.add(clipData.getItemAt(i).getUri());
                        }
                    } else if (data.getData() != null) {
                        uris.add(data.getData());
                    }
                    int count = getArguments().getInt("count");
                    // Stops once count paths are copied, and failed copies don't count. For
                    // example, with count 2 and three picks where the first copy fails, the second
                    // and third are kept.
                    for (int i = 0; i < uris.size() && paths.size() < count; i++) {
                        String path = copyToCache(uris.get(i), i);
                        if (path != null) {
                            paths.add(path);
                        }
                    }
                }
            }
            // Read before the removal, so the activity is still known when the answer is passed
            // on.
            Activity activity = getActivity();
            // Removing itself frees the "photo_picker" tag for the next pick.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            Intent result = new Intent();
            // The extra is always set, and the original resultCode goes with it, so the screen
            // must check for RESULT_OK.
            result.putStringArrayListExtra("SELECTED_PHOTOS", paths);
            try {
                // onActivityResult is protected; this hands the answer to the screen's own override.
                Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                method.setAccessible(true);
                method.invoke(activity, requestCode, resultCode, result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private String copyToCache(Uri uri, int index) {
            // The timestamp plus the index keeps the files of one batch apart. The name ends in
            // .jpg whatever the source format is.
            File file = new File(getActivity().getCacheDir(), "photo_" + System.currentTimeMillis() + "_" + index + ".jpg");
            // Both streams are closed when the block ends, on success and on failure alike.
            try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
                return file.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
                // A null path makes the caller skip this image.
                return null;
            }
        }
    }
}
