/*
 * Displays a PDF from the app's external files directory with the barteksc PDFView and can copy it
 * to downloads. The file name arrives in the "file" extra and is also used as the toolbar title.
 * onCreate binds the views, builds the toolbar, and then loads the file only when the name is
 * non-empty. pdfFile is set only on that path, and the toolbar's download handler reads it later.
 */
package com.lanrovio.oneapp.activity_billings;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity;
import com.lanrovio.oneapp.listener.FileDownloadListener;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.util.FileCodecBase64Util;
import com.lanrovio.oneapp.util.StringUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;
import com.lanrovio.oneapp.util.kotlin.ExtensionsKt;
import com.lanrovio.oneapp.widget.CustomConfirmationDialog;

import java.io.File;

public class PdfViewActivity extends DelegateActivity {

	private LinearLayout toolbar;
	private String fileName;
	private PDFView pdfView;

	private File pdfFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pdf_view);

		Bundle bundle = getIntent().getExtras();

		if(bundle != null){
			if(bundle.containsKey("file")) {
				fileName = bundle.getString("file");
			}
		}

		// Must run before setupToolbar and loadPdfFile, which use the toolbar and pdfView fields
		// it assigns.
		initializeComponents();
		setupToolbar();

		if (!StringUtil.isNullOrEmpty(fileName)) {
			// The directory File is concatenated as its path, so a name of "bill.pdf" resolves to
			// that directory's path followed by "/bill.pdf".
			pdfFile = new File(getExternalFilesDir("/") + "/" + fileName);
			loadPdfFile(pdfFile);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so coming back from another screen records the bill statement
		// screen again.
		screenTracking(this, getString(R.string.fa_screen_bill_statement));
	}

	private void initializeComponents() {
		toolbar = findViewById(R.id.toolbar);
		pdfView = findViewById(R.id.pdfView);
	}

	private void setupToolbar() {
		// Passes the file name as title, a back icon with its handler, and a download icon with
		// its handler; the last argument is null.
		ToolbarUtil.setupToolbar(toolbar, fileName, R.mipmap.icon_back, new SingleClickListener() {
			@Override
			protected void onSingleClick(View view) {
				onBackPressed();
			}
		}, R.mipmap.icon_download_toolbar, new SingleClickListener() {
			@Override
			protected void onSingleClick(View view) {
				// saveToDownload reports through the listener, and each outcome shows a translated
				// short toast.
				FileCodecBase64Util.saveToDownload(PdfViewActivity.this, pdfFile, new FileDownloadListener() {
					@Override
					public void onSuccess() {
						Toast.makeText(PdfViewActivity.this, ExtensionsKt.translate(Label.bill_statement_download_success, null), Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onFailure() {
						Toast.makeText(PdfViewActivity.this, ExtensionsKt.translate(Label.bill_statement_download_failed, null), Toast.LENGTH_SHORT).show();
					}
				});
			}
		}, null);
	}

	private void loadPdfFile(File file) {
		// The builder is configured before load() starts rendering. If opening fails, the error
		// dialog's button finishes the activity, so the viewer does not stay open empty.
		pdfView.fromFile(file)
				.enableDoubletap(true)
				.onError(new OnErrorListener() {
					@Override
					public void onError(Throwable t) {
						new CustomConfirmationDialog(PdfViewActivity.this, getString(R.string.app_name), ExtensionsKt.translate(Label.dialog_message_open_pdf_failed, null),
								ExtensionsKt.translate(Label.button_okay, null), new CustomConfirmationDialog.OnButtonClickListener() {
							@Override
							public void onButtonClicked() {
								PdfViewActivity.this.finish();
							}
						}, null, null).show();
					}
				})
				.load();
	}
}
