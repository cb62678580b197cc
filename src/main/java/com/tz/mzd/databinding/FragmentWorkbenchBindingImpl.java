/*
 * Keeps the workbench screen in step with two view models. The observable statistics of a
 * GueViewModel fill five count TextViews, and the observable user info of a UserViewModel fills
 * the name and phone TextViews. The constructor resolves 25 view slots, then invalidateAll
 * schedules the first pass. Setters and field-change callbacks only OR bits into mDirtyFlags under
 * the object lock and request a rebind. executeBindings later takes and clears those bits and
 * rewrites only the view groups whose bits are set.
 */
package com.tz.mzd.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.tz.mzd.BR;
import com.tz.mzd.R;

public class FragmentWorkbenchBindingImpl extends FragmentWorkbenchBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their index in the bindings array. Indexes 0 to 7 are absent from this
        // table; those are the root and the seven text views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        // The keys written as raw numbers map to slots 8, 9, 23 and 24. The constructor casts
        // those slots to the toolbar, the time text, assess and reply.
        sViewsWithIds.put(2131231318, 8);
        sViewsWithIds.put(2131231317, 9);
        sViewsWithIds.put(R.id.line11, 10);
        sViewsWithIds.put(R.id.count_lay, 11);
        sViewsWithIds.put(R.id.scan_count_lay, 12);
        sViewsWithIds.put(R.id.line12, 13);
        sViewsWithIds.put(R.id.deal_count_lay, 14);
        sViewsWithIds.put(R.id.line13, 15);
        sViewsWithIds.put(R.id.cancel_count_lay, 16);
        sViewsWithIds.put(R.id.line14, 17);
        sViewsWithIds.put(R.id.ticket_give_count_lay, 18);
        sViewsWithIds.put(R.id.line15, 19);
        sViewsWithIds.put(R.id.ticket_use_count_Lay, 20);
        sViewsWithIds.put(R.id.schedule, 21);
        sViewsWithIds.put(R.id.line16, 22);
        sViewsWithIds.put(2131230767, 23);
        sViewsWithIds.put(2131231163, 24);
    }
    /**
     * Root ConstraintLayout from slot 0, held only so its tag can be cleared.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and returns an array of 25 entries, indexes 0 to 24, which the
     * private constructor hands to the superclass.
     */
    public FragmentWorkbenchBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentWorkbenchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count and matches the two cases in onFieldChange. The casts
        // follow the superclass parameter order, not slot order: for example, slot 23 becomes
        // assess and slot 8 becomes workbenchToolbar.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.support.constraint.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.support.v7.widget.Toolbar) bindings[8]
            );
        // Clears the tags by which mapBindings located these views and the root.
        this.cancelCount.setTag(null);
        this.dealCount.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scanCount.setTag(null);
        this.ticketGiveCount.setTag(null);
        this.ticketUseCount.setTag(null);
        this.workbenchName.setTag(null);
        this.workbenchPhone.setTag(null);
        // Stores this binding on root so that binding lookups for that view find it.
        setRootTag(root);
        // Must come after every field is set, because it marks both groups dirty and schedules the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true whenever any bit is set, including before the first pass has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model and BR.viewModel are also the ids passed to notifyPropertyChanged in setModel and
        // setViewModel. Any other id returns false and leaves both models unchanged.
        if (BR.model == variableId) {
            setModel((com.tz.mzd.guemain.viewmodel.GueViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.tz.mzd.login.viewmodel.UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 falls only in the count group mask 0x15, so name and phone are left alone. For
     * example, flags 0x4 give 0x4 & 0x15 = 0x4 but 0x4 & 0x1a = 0.
     */
    public void setModel(@Nullable com.tz.mzd.guemain.viewmodel.GueViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding object itself; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    /**
     * Bit 0x8 falls only in the user group mask 0x1a, so only the name and phone views are
     * rewritten.
     */
    public void setViewModel(@Nullable com.tz.mzd.login.viewmodel.UserViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelStatisticsInfo((android.databinding.ObservableField<com.tz.mzd.guemain.workbench.bean.StatisticsInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelUserBean((android.databinding.ObservableField<com.tz.mzd.login.bean.UserInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelStatisticsInfo(android.databinding.ObservableField<com.tz.mzd.guemain.workbench.bean.StatisticsInfo> ModelStatisticsInfo, int fieldId) {
        // Only BR._all marks the slot dirty; any other field id reports no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserBean(android.databinding.ObservableField<com.tz.mzd.login.bean.UserInfo> ViewModelUserBean, int fieldId) {
        // Applies the same rule as the statistics slot, but sets bit 0x2 from the user group.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and then clears the flags under the lock. A setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tz.mzd.guemain.viewmodel.GueViewModel Model = mModel;
        int ModelStatisticsInfoTransactionNum = 0;
        int ModelStatisticsInfoGift = 0;
        int ModelStatisticsInfoUse = 0;
        android.databinding.ObservableField<com.tz.mzd.guemain.workbench.bean.StatisticsInfo> ModelStatisticsInfo = null;
        com.tz.mzd.guemain.workbench.bean.StatisticsInfo ModelStatisticsInfoGet = null;
        java.lang.String stringValueOfModelStatisticsInfoTransactionNum = null;
        com.tz.mzd.login.viewmodel.UserViewModel viewModel = mViewModel;
        int ModelStatisticsInfoCancel = 0;
        int ModelStatisticsInfoPageviews = 0;
        java.lang.String stringValueOfModelStatisticsInfoCancel = null;
        java.lang.String stringValueOfModelStatisticsInfoGift = null;
        java.lang.String stringValueOfModelStatisticsInfoPageviews = null;
        android.databinding.ObservableField<com.tz.mzd.login.bean.UserInfo> ViewModelUserBean = null;
        java.lang.String stringValueOfModelStatisticsInfoUse = null;
        java.lang.String ViewModelUserBeanPhone = null;
        com.tz.mzd.login.bean.UserInfo ViewModelUserBeanGet = null;
        java.lang.String ViewModelUserBeanHotelName = null;

        // 0x15 combines 0x1 (statistics field changed), 0x4 (model set) and 0x10 (full refresh).
        if ((dirtyFlags & 0x15L) != 0) {



                if (Model != null) {
                    // read Model.statisticsInfo
                    ModelStatisticsInfo = Model.getStatisticsInfo();
                }
                // Registers slot 0 on every pass, so a new model's ObservableField replaces the
                // old one as the watched object.
                updateRegistration(0, ModelStatisticsInfo);


                if (ModelStatisticsInfo != null) {
                    // read Model.statisticsInfo.get()
                    ModelStatisticsInfoGet = ModelStatisticsInfo.get();
                }


                if (ModelStatisticsInfoGet != null) {
                    // read Model.statisticsInfo.get().transactionNum
                    ModelStatisticsInfoTransactionNum = ModelStatisticsInfoGet.getTransactionNum();
                    // read Model.statisticsInfo.get().gift
                    ModelStatisticsInfoGift = ModelStatisticsInfoGet.getGift();
                    // read Model.statisticsInfo.get().use
                    ModelStatisticsInfoUse = ModelStatisticsInfoGet.getUse();
                    // read Model.statisticsInfo.get().cancel
                    ModelStatisticsInfoCancel = ModelStatisticsInfoGet.getCancel();
                    // read Model.statisticsInfo.get().pageviews
                    ModelStatisticsInfoPageviews = ModelStatisticsInfoGet.getPageviews();
                }


                // This string holds transactionNum and feeds dealCount.
                stringValueOfModelStatisticsInfoTransactionNum = java.lang.String.valueOf(ModelStatisticsInfoTransactionNum);
                // String.valueOf of a default 0 means a missing model or statistics object shows
                // "0" in each of the five count views.
                stringValueOfModelStatisticsInfoGift = java.lang.String.valueOf(ModelStatisticsInfoGift);
                stringValueOfModelStatisticsInfoUse = java.lang.String.valueOf(ModelStatisticsInfoUse);
                stringValueOfModelStatisticsInfoCancel = java.lang.String.valueOf(ModelStatisticsInfoCancel);
                stringValueOfModelStatisticsInfoPageviews = java.lang.String.valueOf(ModelStatisticsInfoPageviews);
        }
        // 0x1a combines 0x2 (user field changed), 0x8 (view model set) and 0x10 (full refresh).
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.userBean
                    ViewModelUserBean = viewModel.getUserBean();
                }
                // Registers slot 1 on the current view model's userBean field in the same way.
                updateRegistration(1, ViewModelUserBean);


                if (ViewModelUserBean != null) {
                    // read viewModel.userBean.get()
                    ViewModelUserBeanGet = ViewModelUserBean.get();
                }


                if (ViewModelUserBeanGet != null) {
                    // read viewModel.userBean.get().phone
                    ViewModelUserBeanPhone = ViewModelUserBeanGet.getPhone();
                    // read viewModel.userBean.get().hotelName
                    ViewModelUserBeanHotelName = ViewModelUserBeanGet.getHotelName();
                }

        }
        // Uses the same mask as the read block, so the strings applied here were all computed in
        // this pass.
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.cancelCount, stringValueOfModelStatisticsInfoCancel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dealCount, stringValueOfModelStatisticsInfoTransactionNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.scanCount, stringValueOfModelStatisticsInfoPageviews);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ticketGiveCount, stringValueOfModelStatisticsInfoGift);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ticketUseCount, stringValueOfModelStatisticsInfoUse);
        }
        // A null phone or hotel name is passed unchanged to setText.
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.workbenchName, ViewModelUserBeanHotelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.workbenchPhone, ViewModelUserBeanPhone);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x10 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
