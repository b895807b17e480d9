/*
 * Shows a dialog with a shareable link to the current plan and a button that downloads the plan as
 * a PDF into the public Downloads folder. On creation it hands itself to the presenter and asks
 * for the plan, whose UUID fills the link and later names the PDF file. The PDF button checks
 * storage write permission, shows a progress dialog and asks the presenter for the file. The body
 * arrives in showPdf and savePdf streams it to disk, while errors arrive in showToast, which
 * closes the progress dialog.
 */
package com.melvinor.android.ui.export;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvinor.android.R;
import com.melvinor.android.pojo.SavePlan;
import com.melvinor.android.utils.customviews.CustomProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import okhttp3.ResponseBody;

public class ExportFragment extends DialogFragment implements View.OnClickListener, ExportContract.ExportView {
    @Inject
    ExportPresenterImpl presenter;
    @BindView(R.id.btnCopy)
    Button btnCopy;
    @BindView(R.id.btnPdf)
    Button btnPdf;
    @BindView(R.id.edtLink)
    EditText edtLink;
    /**
     * Created in onViewCreated; shown before each PDF request and dismissed by savePdf or
     * showToast.
     */
    CustomProgressDialog progressDialog;
    /**
     * Set by showPlan; savePdf builds the file name from it, so the plan must have loaded before a
     * PDF is saved.
     */
    String planUuid;

    /**
     * Copies the response body to Downloads/<planUuid>.pdf and then offers to open the folder;
     * returns false if opening, reading, writing or closing the streams throws IOException.
     */
    private boolean savePdf(ResponseBody response) {
// The progress dialog closes first, so it is gone whether the save succeeds or fails.
try { progressDialog.dismiss();
            InputStream io=null;
            OutputStream os = null;
            File from = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString());
            // For a plan UUID of abc this gives /abc.pdf, which is appended to the Downloads path.
            String pdfName = File.separator + planUuid + ".pdf";
            File to = new File(from + pdfName);

        // The inner catch returns false for copy failures, while the outer catch covers close()
        // throwing in the finally block.
        try {
                byte[] buff = new byte[4096];
                response.contentLength();
                io = response.byteStream();
                os = new FileOutputStream(to);
                int count;
                // read returns up to 4096 bytes and -1 at end of stream, so a 10000-byte body
                // could arrive as 4096, 4096 and 1808 bytes.
                while ((count = io.read(buff)) != -1) {
                    os.write(buff, 0, count);
                }
        // The positive button only closes this dialog; the negative one tries to open the
        // Downloads folder.
        new MaterialDialog.Builder(getActivity())
            .content("فایل با موفقیت در فولدر دانلود قرار گرفت")  // "File saved successfully"
            .negativeText("باز نمودن پوشه PDF ")  // "Open PDF folder"
                .positiveText("فعلا نه") // "Not now"
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Uri selectedUri = Uri.parse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString());
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(selectedUri, "resource/folder");
                        // startActivity throws when no activity handles the intent, so the folder
                        // is opened only if one resolves.
                        if (intent.resolveActivityInfo(getActivity().getPackageManager(), 0) != null) {
                            startActivity(intent);
                        }
                    }
                }).show();
                os.flush();
                return true;
        } catch (IOException e) {
            return false;
            } finally { if (io != null) { io.close(); }if (os != null) { os.close();} } }catch (IOException e){return false;}
    }

    private void exportPdf() {
        // Without write permission it only asks for it under request code 123, and no download
        // starts from this press.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
        } else {
            progressDialog.show();
            presenter.loadPdf();
        }
    }

    @Override
    public void showPlan(SavePlan savePlan) {
        // Fills the link field from the plan UUID so the copy button has something to copy.
        edtLink.setText("https://travel-planner.example/fa-IR/social/plan-shared/" + savePlan.getData().getPlanUuid());
        this.planUuid = savePlan.getData().getPlanUuid();
    }

    @Override
    public void showPdf(ResponseBody pdf) {
        savePdf(pdf);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Starts the download only for request code 123 with RESULT_OK and non-null data.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK && data != null) {
            progressDialog.show();
            presenter.loadPdf();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCopy:
                // Copies the link field's text to the clipboard and selects it in the field, then
                // confirms with a toast.
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(edtLink.getText());
                edtLink.requestFocus();
                edtLink.selectAll();
                Toast.makeText(getContext(), "آدرس کپی شد", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btnPdf:
                exportPdf();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_export, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first because the listeners below use the bound buttons. The progress
        // dialog must exist before loadPlan, whose error path dismisses it, and setView precedes
        // loadPlan so the callbacks find a view.
        ButterKnife.bind(this, view);
        progressDialog = new CustomProgressDialog(getContext());
        presenter.setView(this);
        presenter.loadPlan();
        btnCopy.setOnClickListener(this);
        btnPdf.setOnClickListener(this);
    }

    @Override
    public void showToast(String text) {
        // Only errors are told here, so a download in progress has ended.
        progressDialog.dismiss();
        Toast.makeText(getContext(), "" + text, Toast.LENGTH_SHORT).show();
    }
}
