// Stand-in for the data binding 3.x runtime (not served): a table made of other tables (the app has one,
// added by android.databinding.DataBinderMapperImpl). A question goes to them in the order they came,
// and the first that knows the answer gives it.
package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MergedDataBinderMapper extends DataBinderMapper {
    private final List<DataBinderMapper> tables = new ArrayList<>();

    public void addMapper(DataBinderMapper table) {
        tables.add(table);
    }

    /** One question put to a single table; null when that table does not know. */
    private interface Question<A> {
        A askOf(DataBinderMapper table);
    }

    private <A> A ask(Question<A> question) {
        for (DataBinderMapper table : tables) {
            A answer = question.askOf(table);
            if (answer != null) {
                return answer;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return ask(table -> table.getDataBinder(component, view, layoutId));
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return ask(table -> table.getDataBinder(component, views, layoutId));
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layout = ask(table -> {
            int found = table.getLayoutId(tag);
            return found == 0 ? null : found;
        });
        return layout == null ? 0 : layout;
    }

    @Override
    public String convertBrIdToString(int id) {
        return ask(table -> table.convertBrIdToString(id));
    }
}
