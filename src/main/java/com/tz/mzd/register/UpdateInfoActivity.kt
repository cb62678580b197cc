/*
 * Collects three photos, one stored in file1 and two in idCardF and idCardB, plus the text fields
 * passed in the launching Intent, and uploads them as one multipart request through UserViewModel.
 * Each image view runs a permission check and then opens the photo picker with its own request
 * code. onActivityResult routes the picked path by that code, recompresses it into a cache file
 * and shows it. The commit button needs all three files before it builds the parts; on success it
 * opens CommitActivity and finishes. A progress dialog follows the view model's dialogEvent, and
 * onDestroy drops the permission subscription and clears the cache copies.
 */
package com.tz.mzd.register

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.lling.photopicker.PhotoPickerActivity
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tz.mzd.R
import com.tz.mzd.databinding.ActivityUpdateInfoBinding
import com.tz.mzd.login.viewmodel.UserViewModel
import com.tz.mzd.util.BaseActivity
import com.tz.mzd.util.navigator.Callback

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UpdateInfoActivity: BaseActivity<ActivityUpdateInfoBinding>() {
    /**
     * Request codes link each picker result back to its image slot, so the when in
     * onActivityResult depends on these three staying distinct.
     */
    companion object {
        const val SELECT_IMAGE1 = 101
        const val SELECT_IMAGE2 = 102
        const val SELECT_IMAGE3 = 103
    }

    private lateinit var rxPermission: RxPermissions

    lateinit var viewModel: UserViewModel

    override fun init(savedInstanceState: Bundle?) {
        rxPermission = RxPermissions(this)
        // ViewModelProviders scopes the model to this activity, so the same instance is returned
        // while the activity is recreated on configuration changes.
        viewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        findViewById<Toolbar>(R.id.update_info_toolbar).setNavigationOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                onBackPressed()
            }

        })
        immersionBar?.titleBar(findViewById<Toolbar>(R.id.update_info_toolbar))?.statusBarDarkFont(true)?.init()

        // A null or empty message hides the dialog. Any other text shows a non-cancelable dialog
        // that uses the text as its title.
        viewModel.dialogEvent.observe(this, Observer{
            if (it.isNullOrEmpty()) {
                if (dialog != null) dialog?.dismiss()
            } else {
                dialog = ProgressDialog.show(this, it, "请稍等...", false, false)
            }
        })

        findViewById<ImageView>(R.id.click_update).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                startChoose(SELECT_IMAGE1)
            }

        })

        findViewById<ImageView>(R.id.click_update_front).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                startChoose(SELECT_IMAGE2)
            }

        })

        findViewById<ImageView>(R.id.click_update_back).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                startChoose(SELECT_IMAGE3)
            }

        })

        // Fills the text fields that the commit handler reads later. It runs during init, before
        // the button can be tapped.
        getIntentInfo()

        findViewById<Button>(R.id.commit_check).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {

                // If any slot is still null, only the toast appears and no request is built.
                if (file1 == null || idCardF == null || idCardB == null) {
                    Toast.makeText(this@UpdateInfoActivity, "请上传完整资料!", Toast.LENGTH_SHORT).show()
                    return
                }

                // The bodies read the compressed cache files from compressFile, whose bytes are
                // JPEG-encoded, which matches the declared media type.
                val requestFile1 = RequestBody.create(MediaType.parse("image/jpeg"), file1!!)
                val requestFile2 = RequestBody.create(MediaType.parse("image/jpeg"), idCardF!!)
                val requestFile3 = RequestBody.create(MediaType.parse("image/jpeg"), idCardB!!)
                // 创建MultipartBody.Part  前台对应参数名
                val body1 = MultipartBody.Part.createFormData("yy_img", file1!!.name, requestFile1)
                val body2 = MultipartBody.Part.createFormData("sfz_img1", idCardF!!.name, requestFile2)
                val body3 = MultipartBody.Part.createFormData("sfz_img2", idCardB!!.name, requestFile3)
                // Only success is handled here. servicePhone is read from the view model at the
                // moment success runs and passed on as an extra.
                viewModel.uploadInfo(name, time, count, phone, areaId, address, body1, body2, body3, object : Callback{
                    override fun success() {
                        val intent = Intent(this@UpdateInfoActivity, CommitActivity::class.java)
                        intent.putExtra("servicePhone",viewModel.servicePhone.get())
                        startActivity(intent)
                        // Finishing removes the form, so going back from CommitActivity does not
                        // return to it.
                        finish()
                    }

                })
            }

        })
    }

    /**
     * Each slot stays null until the picker returns a photo for it. Picking again replaces it with
     * a newer cache file.
     */
    var file1: File? = null
    var idCardF: File? = null
    var idCardB: File? = null

    private var dialog: ProgressDialog? = null
    // The permission answers arrive after the request, while the screen lives
    private var permissionDisposable: Disposable? = null

    /**
     * These start empty and are overwritten by getIntentInfo.
     */
    var name = ""
    var time = ""
    var count = ""
    var phone = ""
    var areaId = ""
    var address = ""
    private fun getIntentInfo() {
        name = intent.getStringExtra("name")
        time = intent.getStringExtra("open_time")
        count = intent.getStringExtra("house_count")
        phone = intent.getStringExtra("guesthouse_phone")
        areaId = intent.getStringExtra("areaId")
        address = intent.getStringExtra("address")
    }

    // Permissions are requested while storage or camera access has not been granted
    private fun startChoose(requestCode: Int) {
        // Both permissions must be granted. Otherwise the tap only triggers the request, and the
        // user has to tap again to open the picker.
        if (!rxPermission.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) || !rxPermission.isGranted(Manifest.permission.CAMERA)){
            requestPermission()
            return
        }
        chooseImg(requestCode)
    }

    private fun chooseImg(requestCode: Int) {
        // The picker allows one photo and offers the camera. The chosen path comes back in the
        // "picker_result" extra.
        PhotoPickerActivity.PhotoIntent.IntentBuild(this,requestCode)
                .setMaxNum(1)
                .setSelectMode(0)
                .setShowCamera(true)
                .create()
                .start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick can leave data or the extra null. isNullOrEmpty catches both cases, so
        // the earlier file for that slot is kept.
        var selectedPhotos = data?.getStringArrayListExtra("picker_result")

        if (selectedPhotos.isNullOrEmpty()){
            return
        }


        // Request codes outside the three constants are ignored.
        when(requestCode){
            SELECT_IMAGE1 -> {
                file1 = compressFile(selectedPhotos[0])
                // The preview decodes the compressed copy rather than the original, so it shows
                // the bytes that will be uploaded.
                val bitmap = BitmapFactory.decodeFile(file1?.path)
                Glide.with(this)
                        .load(bitmap)
                        .into(findViewById<ImageView>(R.id.click_update))
            }
            SELECT_IMAGE2 -> {
                idCardF = compressFile(selectedPhotos[0])
                val bitmap = BitmapFactory.decodeFile(idCardF?.path)
                Glide.with(this)
                        .load(bitmap)
                        .into(findViewById<ImageView>(R.id.click_update_front))
            }
            SELECT_IMAGE3 -> {
                idCardB = compressFile(selectedPhotos[0])
                val bitmap = BitmapFactory.decodeFile(idCardB?.path)
                Glide.with(this)
                        .load(bitmap)
                        .into(findViewById<ImageView>(R.id.click_update_back))
            }
        }
    }

    private fun requestPermission() {
        permissionDisposable = rxPermission.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(object : Consumer<Permission>{
                    override fun accept(permission: Permission) {
                        // requestEach emits one Permission per name, so if both are denied this
                        // branch runs twice, giving two toasts or two settings launches.
                        if(!permission.granted){
                            // A false rationale after a denial means the system will not show the
                            // dialog again, so only the app's settings page can grant the
                            // permission.
                            if (permission.shouldShowRequestPermissionRationale) {
                                Toast.makeText(this@UpdateInfoActivity, "需要文件读写权限,相机权限", Toast.LENGTH_SHORT).show()
                            } else {
                                val uri = Uri.parse("package:" + packageName)
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                                startActivity(intent)
                            }
                        }
                    }
                })
    }

    private fun compressFile(path: String): File{
        var options = BitmapFactory.Options()
        // RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha, which halves the memory
        // needed to decode.
        options.inPreferredConfig = Bitmap.Config.RGB_565
        var bitmap = BitmapFactory.decodeFile(path, options)
        var bos = ByteArrayOutputStream()
        // Quality 70 on the 0 to 100 JPEG scale trades detail for a smaller upload.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos)
        // The copies stay in the app's own cache, out of other apps' reach, until the screen closes.
        val file = File(cacheDir, "mzd")
        // mkdir creates only this one directory under the cache.
        if(!file.exists()) file.mkdir()
        // Millisecond timestamps give each pick its own name, so re-picking one slot does not
        // overwrite another slot's file.
        var outFile = File(file, "${System.currentTimeMillis()}.png")
        // use closes the stream even if the write throws.
        FileOutputStream(outFile).use { fos ->
            fos.write(bos.toByteArray())
            fos.flush()
        }
        return outFile
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops permission callbacks from reaching a destroyed activity.
        permissionDisposable?.dispose()
        // listFiles returns null when the directory is missing, and the safe call then skips
        // deletion. Only files directly inside the directory are removed.
        File(cacheDir, "mzd").listFiles()?.forEach { it.delete() }
    }

    override fun getLayoutId(): Int = R.layout.activity_update_info

    override fun getActivity(): Activity = this

    override fun isImmersionBar(): Boolean = true

}
