// Stand-in for com.bigkoo.pickerview.view.OptionsPickerView (not served): only the members the app calls.
// Three linked lists side by side: choosing in one column refills the columns after it, starting them at their
// first item. Items show their toString().
package com.bigkoo.pickerview.view;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Each column here is a single-choice list view, where the library draws scrolling wheel views, so
 * an item is picked by a tap rather than by scrolling.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final ListView[] columns = new ListView[3];
    /** The chosen index in each column. */
    private final int[] chosen = new int[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        chosen[0] = options.option1;
        chosen[1] = options.option2;
        chosen[2] = options.option3;
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240,
                options.context.getResources().getDisplayMetrics());
        LinearLayout row = new LinearLayout(options.context);
        for (int i = 0; i < columns.length; i++) {
            final int column = i;
            ListView list = new ListView(options.context);
            list.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            list.setOnItemClickListener((parent, view, position, id) -> choose(column, position));
            row.addView(list, new LinearLayout.LayoutParams(0, height, 1f));
            columns[i] = list;
        }
        setContent(row);
    }

    /** The second list holds the cities of each province, the third the districts of each city. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        // All three columns are always filled, so the second and third lists must be given; the
        // library also accepts null for them and then shows fewer wheels.
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        for (int i = 0; i < columns.length; i++) {
            fill(i);
        }
    }

    private void choose(int column, int position) {
        chosen[column] = position;
        for (int i = column + 1; i < columns.length; i++) {
            chosen[i] = 0;
            fill(i);
        }
    }

    private void fill(int column) {
        List<T> items;
        if (column == 0) {
            items = options1Items;
        } else if (column == 1) {
            items = options2Items.get(chosen[0]);
        } else {
            items = options3Items.get(chosen[0]).get(chosen[1]);
        }
        ListView list = columns[column];
        list.setAdapter(new ArrayAdapter<T>(options.context, android.R.layout.simple_list_item_single_choice, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent);
                return view;
            }
        });
        if (chosen[column] < items.size()) {
            list.setItemChecked(chosen[column], true);
            list.setSelection(chosen[column]);
        }
    }

    @Override
    protected void onSubmit() {
        options.optionsSelectListener.onOptionsSelect(chosen[0], chosen[1], chosen[2], null);
    }
}
