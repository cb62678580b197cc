// Stand-in for com.lling.photopicker.PhotoPickerActivity (not served): only the members the app calls.
// There is no device gallery: the screen lists the image files (jpg, jpeg, png) of the folder named by the
// system property mzd.gallery.dir by file name. The user ticks up to the maximum number of rows and presses
// "完成"; the chosen absolute paths come back as the ArrayList<String> extra "picker_result" with RESULT_OK.
// Back returns nothing. The stand-in has one way of choosing and no camera: select mode and show-camera are
// accepted and ignored.
package com.lling.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhotoPickerActivity extends Activity {
    public static final String GALLERY_PROPERTY = "mzd.gallery.dir";
    public static final String KEY_RESULT = "picker_result";
    private static final String EXTRA_MAX_NUM = "max_num";

    private final List<File> images = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int maxNum = getIntent().getIntExtra(EXTRA_MAX_NUM, 1);

        String dir = System.getProperty(GALLERY_PROPERTY);
        File[] files = dir == null ? null : new File(dir).listFiles();
        List<String> names = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName().toLowerCase();
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                    images.add(file);
                    names.add(file.getName());
                }
            }
        }

        listView = new ListView(this);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // A row ticked beyond the maximum is unticked again.
            if (listView.getCheckedItemCount() > maxNum) {
                listView.setItemChecked(position, false);
            }
        });

        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> {
            ArrayList<String> result = new ArrayList<>();
            SparseBooleanArray checked = listView.getCheckedItemPositions();
            for (int i = 0; i < images.size(); i++) {
                if (checked.get(i)) result.add(images.get(i).getAbsolutePath());
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(KEY_RESULT, result));
            finish();
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(done, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /** The picker's start request, made by IntentBuild. */
    public static class PhotoIntent {
        private final Activity activity;
        private final Intent intent;
        private final int requestCode;

        private PhotoIntent(Activity activity, Intent intent, int requestCode) {
            this.activity = activity;
            this.intent = intent;
            this.requestCode = requestCode;
        }

        /** Opens the picker; its answer arrives in the activity's onActivityResult with the request code. */
        public void start() {
            activity.startActivityForResult(intent, requestCode);
        }

        public static class IntentBuild {
            private final Activity activity;
            private final int requestCode;
            private final Intent intent;

            public IntentBuild(Activity activity, int requestCode) {
                this.activity = activity;
                this.requestCode = requestCode;
                intent = new Intent(activity, PhotoPickerActivity.class);
            }

            public IntentBuild setMaxNum(int maxNum) {
                intent.putExtra(EXTRA_MAX_NUM, maxNum);
                return this;
            }

            public IntentBuild setSelectMode(int selectMode) {
                return this;
            }

            public IntentBuild setShowCamera(boolean showCamera) {
                return this;
            }

            public PhotoIntent create() {
                return new PhotoIntent(activity, intent, requestCode);
            }
        }
    }
}
