package com.tz.mzd.guemain;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import stub.host.Phone;

/** The approved homestay merchant on the phone, and what a list shows. */
final class Homestay {
    private Homestay() {
    }

    /** Starts the app from its launcher and logs in as the approved homestay (山水间民宿). */
    static Phone login() throws Exception {
        return login("13900000001");
    }

    /** The same for another approved homestay account. */
    static Phone login(String account) throws Exception {
        Phone phone = new Phone(System.out).start();
        phone.page("vp_content", 1);
        phone.tap("go_login");
        phone.type("login_account", account);
        phone.type("login_password", "house1234");
        phone.tap("login_btn");
        return phone;
    }

    /** The rows on screen of a list, each row as the views named, e.g. the view "item_order_num" of every row. */
    static List<TextView> column(Phone phone, String list, String item) {
        RecyclerView recycler = (RecyclerView) phone.view(list);
        List<TextView> views = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View view = recycler.getChildAt(i).findViewById(phone.id(item));
            if (view != null) views.add((TextView) view);
        }
        return views;
    }

    /** The texts of all rows on screen, row by row. */
    static List<String> rowTexts(Phone phone, String list) {
        RecyclerView recycler = (RecyclerView) phone.view(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) rows.add(textsOf(recycler.getChildAt(i)));
        return rows;
    }

    /** The visible texts within a view, joined by "|". */
    static String textsOf(View view) {
        StringBuilder texts = new StringBuilder();
        texts(view, texts);
        return texts.toString();
    }

    private static void texts(View view, StringBuilder row) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) row.append(((TextView) view).getText()).append('|');
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), row);
        }
    }

    static int count(Phone phone, String list) {
        return ((RecyclerView) phone.view(list)).getAdapter().getItemCount();
    }
}
