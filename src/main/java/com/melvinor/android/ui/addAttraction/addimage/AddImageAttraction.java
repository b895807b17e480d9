/*
 * Fragment that lets the user pick gallery images or take a photo, lists them in a two-column
 * grid, and uploads them one at a time for an attraction through AddImagePresenter. The mode
 * argument decides the id: "edit" uses the id argument, and any other value uses
 * AddAttractionActivity's static id. The upload button sends item 0, and each showUploadComplete
 * callback starts the next item until the list ends, then a success dialog closes the screen.
 * onAttach must inject the presenter before onViewCreated registers this fragment as its view.
 */
package com.melvinor.android.ui.addAttraction.addimage;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.util.TypefaceHelper;
import com.melvinor.android.R;
import com.melvinor.android.ui.addAttraction.AddAttractionActivity;
import com.melvinor.android.utils.RealPathUtil;
import com.melvinor.android.utils.customviews.CustomProgressDialog;

import dagger.android.support.AndroidSupportInjection;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class AddImageAttraction extends Fragment implements ImageUploadAdapter.OnItemClickListener, AddImageContract.View {
    private final int permissionRequestCode = 123;
    AppCompatActivity activity;
    /**
     * Absolute path of the last camera temp file; createImageFile sets it and the camera result
     * for request 101 reads it.
     */
    String imagePath;
    CustomProgressDialog progressDialog;
    String mode;
    /**
     * Shared with the adapter, which appends picked items to it; position i in the grid is also
     * the upload index passed to the presenter.
     */
    ArrayList<ImageItem> imageItems;
    int progress = 0;
    ViewPager viewPager;
    int uploadLimit = 200;
    ImageUploadAdapter adapter;
    @BindView(R.id.rv_images_add)
    RecyclerView rvImageUpload;
    @BindView(R.id.img_add_attraction)
    ImageView imgAddImage;

    Uri imageUri;
    /**
     * Starting value only; onViewCreated replaces it with the activity's static id or, in edit
     * mode, the id argument.
     */
    int attractionId = 43;
    @BindView(R.id.btn_upload_images)
    Button btnUpload;
    /**
     * Not assigned in this class; onViewCreated calls setView on it right after onAttach has run
     * the injection.
     */
    AddImagePresenter uploader;


    /**
     * Only "edit" selects edit mode, and id is read only in that mode.
     */
    public static AddImageAttraction newInstance(String mode, int id) {
        // Storing mode and id in a Bundle lets the framework recreate the fragment with the same
        // arguments.
        AddImageAttraction f = new AddImageAttraction();
        Bundle b = new Bundle();
        b.putString("mode", mode);
        b.putInt("id", id);

        f.setArguments(b);

        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fills the injected fields, uploader among them, before onViewCreated uses them.
        AndroidSupportInjection.inject(this);


        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnAddImageAttractionFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_attraction_image, container,
                false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering this fragment before any upload starts lets progress and completion
        // callbacks reach it.
        uploader.setView(this);

        // Binding must come before setupEditMode or setupAddMode, because both set listeners on
        // btnUpload.
        ButterKnife.bind(this, view);
        if (getActivity() instanceof AddAttractionActivity) {
            attractionId = AddAttractionActivity.attractionId;
        }
        progressDialog = new CustomProgressDialog(getContext());
        viewPager = activity.findViewById(R.id.viewPager);
        imageItems = new ArrayList<>();
        // A missing mode falls back to "add"; getArguments() is null if the fragment was created
        // without arguments.
        mode = getArguments().getString("mode", "add");
        if (mode.equals("edit")) {

            setupEditMode();

        } else {

            setupAddMode();

        }

        imgAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPickerDialog();

            }
        });
        // The adapter receives this same list object, so the items it adds are the ones the upload
        // code reads.
        adapter = new ImageUploadAdapter(getContext(), imageItems);
        adapter.setListener(this);
        rvImageUpload.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        rvImageUpload.setLayoutManager(manager);


    }

    @Override
    public void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    private void setupEditMode() {
        // getInt returns 0 when no id was stored.
        attractionId = this.getArguments().getInt("id");

        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click uploads only item 0, and showUploadComplete sends the rest one by one.
                // With an empty list the click does nothing and the button stays enabled.
                if (imageItems.isEmpty()) {
                    return;
                }
                // Disabling the button stops a second click from starting another upload chain.
                btnUpload.setEnabled(false);
                // Camera items already hold a file path; gallery items hold a content Uri, which
                // RealPathUtil turns into a path.
                if (imageItems.get(0).fromCamera) {
                    uploader.uploadImage(String.valueOf(attractionId), imageItems.get(0).getPath(), 0);

                } else {
                    uploader.uploadImage(String.valueOf(attractionId), RealPathUtil.getPathFromUri(getContext(), imageItems.get(0).getUri()), 0);

                }
                progressDialog.show();
                progressDialog.changeLabel("در حال ارسال فایل ");

                // Marks item 0 as in progress so the adapter redraws it.
                imageItems.get(0).uploading = true;
                adapter.refreshItem(0);
            }
        });
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String imageFileName = "IMG__";
        // App-specific external pictures directory; createTempFile adds a unique middle part after
        // the IMG__ prefix, for example IMG__123456.jpg.
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Both are kept in fields so onActivityResult can build the item once the camera returns.
        imagePath = image.getAbsolutePath();
        imageUri = Uri.fromFile(image);
        return image;
    }

    private void openCamera() {

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // If no app can handle the capture intent, nothing happens.
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go

            File photoFile = null;
            // If the file cannot be created, the exception is swallowed and the camera is not
            // launched.
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The camera app is given a content Uri from the FileProvider under this
                // authority, because file Uris cannot be shared with other apps on newer Android
                // versions.
                Uri photoURI = FileProvider.getUriForFile(getActivity(),
                        "com.melvinor.android.provider",
                        photoFile);

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Request code 101 marks camera results in onActivityResult.
                startActivityForResult(takePictureIntent, 101);
            }
        }
    }

    private void showPickerDialog() {

        // The positive button opens the gallery and the negative one opens the camera; both texts
        // use the same font file.
        new MaterialDialog.Builder(getActivity())
                .content("لطفا انتخاب نمایید")
                .negativeText("دوربین")
                .positiveText("گالری")
                .typeface(TypefaceHelper.get(getActivity(), "fonts/IRANSansWeb.ttf"),
                        TypefaceHelper.get(getActivity(), "fonts/IRANSansWeb.ttf"))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override

                    public void onClick(MaterialDialog dialog, DialogAction which) {

                        openGallery();

                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                        openCamera();

                    }
                })
                .show();

    }

    private void openGallery() {
        // Without read permission it only requests it, with code 100, and opens nothing.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            // EXTRA_ALLOW_MULTIPLE lets the picker return several images through ClipData, which
            // onActivityResult handles.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "انتخاب عکس"), 100);

        }

    }

    void setupAddMode() {
        // Add mode reads the activity's static id, the same source onViewCreated already used.
        attractionId = AddAttractionActivity.attractionId;

        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imageItems.isEmpty()) {
                    return;
                }
                btnUpload.setEnabled(false);
                // Same flow as edit mode, except the dialog appears before the upload call.
                progressDialog.show();
                progressDialog.changeLabel("در حال ارسال فایل ");
                if (imageItems.get(0).fromCamera) {
                    uploader.uploadImage(String.valueOf(attractionId), imageItems.get(0).getPath(), 0);

                } else {
                    uploader.uploadImage(String.valueOf(attractionId), RealPathUtil.getPathFromUri(getContext(), imageItems.get(0).getUri()), 0);

                }
                imageItems.get(0).uploading = true;
                adapter.refreshItem(0);
            }
        });

    }

    @Override
    public void showProgress(double percent) {
        Log.i("Upload", "" + percent);
        progress += percent;
    }


    @Override
    public void showUploadComplete(int index) {
        imageItems.get(index).uploaded = true;
        imageItems.get(index).uploading = false;
        adapter.notifyItemChanged(index);

        if (index + 1 < imageItems.size()) {
            progressDialog.changeLabel("در حال ارسال فایل " + (index + 1) + " از " + imageItems.size());

            imageItems.get(index + 1).uploading = true;
            adapter.notifyItemChanged(index + 1);
            uploader.uploadImage(String.valueOf(attractionId), RealPathUtil.getPathFromUri(getContext(), imageItems.get(index + 1).getUri()), index + 1);

        } else {

            progressDialog.dismiss();
            String msg = "جاذبه شما با موفقیت ثبت گردید بعد از تایید درج می گردد";
            // Edit mode shows a different success message.
            if (mode.equals("edit")) {
                msg = "عکس جاذبه اضافه گردید و پس از تایید نمایش داده می شود. ";
            }
            new MaterialDialog.Builder(getContext())
                    .title("موفق")
                    .content(msg)
                    .positiveText("خب")
                    .typeface(TypefaceHelper.get(getActivity(), "fonts/IRANSansWeb.ttf"),
                            TypefaceHelper.get(getActivity(), "fonts/IRANSansWeb.ttf"))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                            // Inside the add-attraction activity the whole activity is finished;
                            // anywhere else the screen goes back one step.
                            if (getActivity() instanceof AddAttractionActivity) {
                                getActivity().finish();
                            } else {

                                getActivity().onBackPressed();
                            }
                        }
                    })
                    .show();
        }

    }

    @Override
    public void onItemClick(int position, ImageItem item) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Request 100 is the gallery: a single pick arrives in getData and several arrive in
            // getClipData.
            if (requestCode == 100 && resultCode == Activity.RESULT_OK
                    && null != data) {

                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                if (data.getData() != null) {
                    Uri imageUri = data.getData();
                    // The adapter adds the item to imageItems, the list it was given.
                    ImageItem item = new ImageItem(imageUri, false, false, false, "");
                    adapter.addItem(item);

                } else {
                    if (data.getClipData() != null) {
                        ClipData mClipData = data.getClipData();
                        ArrayList<Uri> mArrayUri = new ArrayList<>();
                        for (int i = 0; i < mClipData.getItemCount(); i++) {

                            ClipData.Item item = mClipData.getItemAt(i);
                            Uri uri = item.getUri();
                            ImageItem item2 = new ImageItem(uri, false, false, false, "");
                            adapter.addItem(item2);
                        }
                    }

                }

            }
            // Request 101 is the camera: the photo was written to imagePath, so unlike gallery
            // items this one is built with that path and a true flag.
            if (requestCode == 101 && resultCode == Activity.RESULT_OK) {

                Uri imageUri = Uri.fromFile(new File(imagePath));
                ImageItem item2 = new ImageItem(imageUri, false, false, true, imagePath);
                adapter.addItem(item2);
            }
        } catch (Exception e) {
            // Any exception while reading the result, such as a null imagePath, ends in a toast
            // instead of a crash.
            Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For request code 123, a grant with at least one item starts uploading item 0 and a
        // denial shows a toast; other codes are ignored.
        if (requestCode == permissionRequestCode) {
            if (grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (imageItems.size() > 0) {

                    imageItems.get(0).uploading = true;
                    adapter.refreshItem(0);
                    uploader.uploadImage(String.valueOf(attractionId), RealPathUtil.getPathFromUri(getContext(), imageItems.get(0).getUri()), 0);
                }
            } else {
                Toast.makeText(getContext(), "دسترسی مورد نیاز برای ارسال فایل", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
