/*
 * Binds the cells of several small lists; the kind fixed at construction decides how each item is
 * read. Kind 0 sizes a grid cell from the screen width and shows a DownloadModel's first file with
 * a type badge. Kind 1 shows a DownloadUserModel's round avatar, its name and an unviewed marker.
 * Kind 2 shows a File with an icon chosen by its extension, and any other kind shows a folder
 * name, with the storage root shown as a fixed label. RecentItemAdapter uses kind 0 for recent
 * downloads and kind 1 for recent users.
 */
package app.download.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.android.model.DownloadUserModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import app.dialog.MultiActionClickListener;
import app.adapter.RecyclerAdapter;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.click.ClickListener;
import app.format.FileExtensionRegistry;
import app.format.FileIconType;
import app.folderpicker.StoragePaths;
import app.helper.ResourceHelper;
import app.core.GlideRequestBuilder;
import app.core.GlideRequestManager;
import app.resources.AppResources;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import videodownloader.instagram.videosaver.R;

public final class RecentSubAdapter extends RecyclerAdapter {

    /**
     * Decides both the class each item is cast to and which views are read; an item of another
     * class throws ClassCastException at the cast.
     */
    public final int kind;

    public RecentSubAdapter(int layoutRes, int kind, List data) {
        super(layoutRes, data);
        this.kind = kind;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object asyncGroup) {
        if (kind == 0) {
            DownloadModel model = (DownloadModel) asyncGroup;

            // Must match the column count of the enclosing grid: 8 when c_2.q returns true, and 4
            // when it returns false or throws, which is the same choice RecentItemAdapter makes.
            int columns = 8;
            try {
                if (!com.bumptech.glide.c_2.q()) {
                    columns = 4;
                }
            } catch (Exception e) {
                e.printStackTrace();
                columns = 4;
            }
            int screenWidth = AppResources.ResourceHolder.getScreenWidth();

            // Cell height is 14/13 of the column width left after margins
            int sideInsets = ResourceHelper.dpToPx(3.0) * columns + ResourceHelper.dpToPx(40.0);
            // Example: with a 1080 px screen, 4 columns, and dpToPx giving 9 for 3 dp and 120 for
            // 40 dp, the insets are 4*9+120 = 156, the width is (1080-156)/4 = 231, and the height
            // is 231*14/13 = 248 after integer division.
            int adjustedWidth = (screenWidth - sideInsets) / columns;
            int finalHeight = (adjustedWidth * 14) / 13;

            View itemRoot = baseViewHolder.itemView;
            ViewGroup.LayoutParams params = itemRoot.getLayoutParams();
            // Only the height is forced; the width comes from the grid's column layout.
            params.height = finalHeight;
            itemRoot.setLayoutParams(params);

            // This view is used later without a null check, so the cell layout must contain
            // rl_model.
            View rlModel = (RelativeLayout) baseViewHolder.getView(R.id.rl_model);
            ImageView ivPreview = (ImageView) baseViewHolder.getView(R.id.iv_preview_image);
            ImageView ivFileType = (ImageView) baseViewHolder.getView(R.id.iv_file_type);

            List<DownloadObjectModel> items = model.getDownloadItemModels();
            Context ctx = getContext();

            // With a null or empty item list the preview is not reloaded, so a recycled cell keeps
            // its previous image.
            if (items != null && items.size() > 0) {
                DownloadObjectModel first = items.get(0);
                String savedPath = first.getSaveFilePath();

                if (ivPreview != null && ctx != null) {
                    CenterCrop centerCrop = new CenterCrop();
                    RoundedCorners roundedCorners = new RoundedCorners(ResourceHelper.dpToPx(10.0));
                    // This is built first to serve as the error request: it loads the display link
                    // with the same crop and rounded corners, and shows a gray rounded background
                    // if that load fails too.
                    GlideRequestBuilder placeholder = ((GlideRequestManager) com.bumptech.glide.Glide.with(ctx))
                            .loadString(first.getDisplayLink())
                            .transform(centerCrop, roundedCorners)
                            .error(AppResources.ResourceHolder.getDrawable(R.drawable.bg_round_gray_light1));

                    // The saved file is loaded first; the display link serves as fallback
                    ViewHelper.loadImageInto(((GlideRequestManager) com.bumptech.glide.Glide.with(ctx))
                            .loadUri(com.bumptech.glide.c_2.n(savedPath))
                            .transform(centerCrop, roundedCorners)
                            .error(placeholder), ivPreview);
                }
            }

            if (ivFileType != null) {
                boolean isVideo = model.isVideo();

                // More than one file shows the library badge and a single video shows the video
                // badge. In any other case the badge is hidden.
                if (items != null && items.size() > 1) {
                    ivFileType.setVisibility(View.VISIBLE);
                    ivFileType.setImageDrawable(AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_type_library_white));
                } else if (isVideo) {
                    ivFileType.setVisibility(View.VISIBLE);
                    ivFileType.setImageDrawable(AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_type_video_white));
                } else {
                    ivFileType.setVisibility(View.GONE);
                }
            }

            rlModel.setOnClickListener(new ClickListener(this, model, 15));
        } else if (kind == 1) {
            DownloadUserModel model2 = (DownloadUserModel) asyncGroup;

            ImageView ivUserIcon2 = (ImageView) baseViewHolder.getViewOrNull(R.id.iv_user_icon);
            ImageView ivStrick = (ImageView) baseViewHolder.getViewOrNull(R.id.iv_strick);
            TextView tvUsername2 = (TextView) baseViewHolder.getViewOrNull(R.id.tv_username);

            // The marker is shown while isView returns false and hidden once it returns true.
            if (!model2.isView()) {
                if (ivStrick != null) ivStrick.setVisibility(View.VISIBLE);
            } else {
                if (ivStrick != null) ivStrick.setVisibility(View.GONE);
            }

            Context ctx2 = getContext();
            if (ivUserIcon2 != null && ctx2 != null) {
                ViewHelper.loadImageInto(((GlideRequestManager) com.bumptech.glide.Glide.with(ctx2))
                        .loadString(model2.getAutherIcon())
                        .transform(new CenterCrop(), new CircleCrop())
                        .placeholder(AppResources.ResourceHolder.getDrawable(R.drawable.icon_default_header)), ivUserIcon2);
            }

            if (tvUsername2 != null) {
                tvUsername2.setText(model2.getAutherUserName());
            }

            if (ivUserIcon2 != null) {
                // The click handler receives the model, the context (which may be null here) and
                // the marker view, under code 11.
                ivUserIcon2.setOnClickListener(new MultiActionClickListener(11, model2, ctx2, ivStrick));
            }
        } else if (kind == 2) {
            File file = (File) asyncGroup;

            ImageView ivFileImage = (ImageView) baseViewHolder.getViewOrNull(R.id.item_file_image);
            TextView tvFileTitle = (TextView) baseViewHolder.getViewOrNull(R.id.item_file_title);
            FileIconType iconType;
            // Directories take the folder icon without any extension lookup.
            if (file.isDirectory()) {
                iconType = FileIconType.DIRECTORY;
            } else {
                HashMap extensionMap = FileExtensionRegistry.extensionTypes;
                String name = file.getName();
                try {
                    // getFileExtensionFromUrl reads URL strings and returns an empty string for
                    // names with spaces or other symbols, so the name is encoded first; for
                    // example, "My Clip.MP4" becomes "My%20Clip.MP4", which gives "MP4" and the
                    // lookup key "mp4".
                    name = URLEncoder.encode(name, "UTF-8").replace("+", "%20");
                } catch (UnsupportedEncodingException e) {
                    // the raw name is used when it can't be encoded
                }
                iconType = (FileIconType) extensionMap.get(MimeTypeMap.getFileExtensionFromUrl(name).toLowerCase());
                // An extension missing from the registry falls back to the document icon.
                if (iconType == null) {
                    iconType = FileIconType.DOCUMENT;
                }
            }
            // Both views are used without null checks, so the row layout must contain them.
            ivFileImage.setImageResource(iconType.getIcon());
            tvFileTitle.setText(file.getName());
        } else {
            File file = (File) asyncGroup;

            TextView tvTitle2 = (TextView) baseViewHolder.getViewOrNull(R.id.tv_title);
            String name = file.getName();
            String absPath = file.getAbsolutePath();
            String rootPath = StoragePaths.externalRoot;

            // The comparison is an exact string match: only a path equal to
            // StoragePaths.externalRoot gets the localised root label.
            if (absPath.equals(rootPath)) {
                String rootFolderName = AppResources.ResourceHolder.getString(R.string.root_folder);
                tvTitle2.setText(rootFolderName);
            } else {
                tvTitle2.setText(name);
            }
        }
    }
}
