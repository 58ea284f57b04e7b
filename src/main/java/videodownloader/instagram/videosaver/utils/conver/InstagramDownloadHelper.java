/*
 * Turns captured Instagram session data into a selected LoginUserModel, and turns parsed post or
 * highlight models into DownloadModel records. Both login paths first pass the cookie string
 * through d_2.n. They then clear the selected flag on every stored user with deselectAllUsers,
 * save the new user through LoginSessionManager for the given process, and hand it to the callback
 * in a ModelNotifyTask run by AppResources.ResourceHolder. The three create methods add one label
 * per media item to a list through DownloadLabelsConfig.labels.b, then pass the list, counts and
 * owner to labels.a. Each create method returns null on any exception or when no cover download
 * user is present.
 */
package videodownloader.instagram.videosaver.utils.conver;

import android.net.Uri;

import app.channel.PrefsStore;
import app.download.ui.ViewHelper;
import app.downloader.util.DownloadUtils;

import com.android.model.DownloadModel;
import com.android.model.DownloadUserModel;
import com.android.model.LoginUserModel;
import com.android.model.instagram.ItemPostModel;
import com.android.model.instagram.NodePostModel;
import com.android.model.instagram.SharedDataModel;
import com.android.model.instagram.UserInfoModel;
import com.android.model.instagram.v2.V2_ItemPostModel;
import com.android.model.instagram.v2.V2_ItemPostSubModel;
import com.android.model.instagram.v3.V3_HighlightsNodeModel;
import com.bumptech.glide.d_2;
import com.google.gson.Gson;
import com.vallavik.core.common.httprequest.GsonHolder;

import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import kotlin.reflect.f;

import app.resources.AppResources;

import org.litepal.LitePal;

import videodownloader.instagram.videosaver.utils.DownloadLabelsConfig;
import videodownloader.instagram.videosaver.utils.LoginSessionManager;

public abstract class InstagramDownloadHelper {
    /**
     * Builds the account id from the cookies alone: the upper-case hex MD5 of the formatted cookie
     * string, replaced by the ds_user_id entry when the string parses as a JSON map holding one.
     * It returns true only after saving and notifying, and returns false without saving when
     * f.i(formatCookies) is true.
     */
    public static boolean loginWithCookies(String cookies, String headers, String processName, app.request.RequestCallback loginCallback) {
        String formatCookies = d_2.n(cookies);
        String namem = "default";
        HashMap<String, String> hashMapm = null;
        boolean m = f.i(formatCookies);
        if (!m) {
            try {
                // MD5 yields 16 bytes, so the %02X loop builds a 32-character upper-case hex id;
                // for example, byte 0x0a becomes 0A.
                byte[] messageDigest = MessageDigest.getInstance("MD5").digest(formatCookies.getBytes());
                StringBuilder hexString = new StringBuilder();
                for (byte b : messageDigest) {
                    hexString.append(String.format("%02X", b));
                }
                namem = hexString.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                namem = "";
            }
            PrefsStore gsonHolder = GsonHolder.gsonHolder;
            Type mapType = (new StringMapTypeToken()).getType();
            // A parse failure is swallowed and leaves hashMapm null, so the MD5 id stands; cookie
            // strings that are not a JSON object take this path.
            try {
                hashMapm = ((Gson) gsonHolder.backing).fromJson(formatCookies, mapType);
            } catch (Exception e) {
            }
            if (hashMapm != null) {
                String m2 = hashMapm.get("ds_user_id");
                if (!f.i(m2)) {
                    namem = m2;
                }
            }
        }
        // Builds a random fallback display name: default- plus six characters drawn from 62
        // letters and digits, such as default-a9Kx2Q.
        StringBuilder defaultNameSb = new StringBuilder();
        defaultNameSb.append("default-");
        try {
            String str = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
            Random random = new Random();
            for (int i = 0; i < 6; i++) {
                defaultNameSb.append(str.charAt(random.nextInt(str.length())));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        String displayName = defaultNameSb.toString();

        try {
            // Reuses the stored username of a row with the same autherId, so logging in again
            // keeps the earlier name; a lookup error is only logged and the random name stays.
            LoginUserModel existing = LitePal.where("autherId=?", namem).findFirst(LoginUserModel.class);
            if (existing != null) {
                String existingName = existing.getAutherUserName();
                if (!f.i(existingName)) {
                    displayName = existingName;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        LoginUserModel loginUserModel = new LoginUserModel();
        loginUserModel.setAutherIcon("");
        loginUserModel.setAutherId(namem);
        loginUserModel.setAutherLink("");
        loginUserModel.setHeaders(headers);
        loginUserModel.setProcessName(processName);
        // Name and username both get the same display name because no profile data is read here;
        // icon and link stay empty.
        loginUserModel.setAutherName(displayName);
        loginUserModel.setAutherUserName(displayName);
        loginUserModel.setChannel("INSTAGRAM");

        if (!f.i(formatCookies)) {
            // Every stored user is unselected before this one is saved with selected true, so the
            // new login ends up as the selected user.
            deselectAllUsers();
            loginUserModel.setCookies(formatCookies);
            loginUserModel.setSelected(true);
            LoginSessionManager.saveLoginUserForProcess(loginUserModel, processName);

            // The callback runs through AppResources.ResourceHolder.execute rather than inline;
            // this path passes mode 1 and loginWithSharedData passes 0.
            AppResources.ResourceHolder.execute(new ModelNotifyTask(loginCallback, loginUserModel, 1));
            return true;
        }

        return false;
    }

    /**
     * The 1=1 condition matches every LoginUserModel row; each row is saved again with selected
     * false, and a null or empty result does nothing.
     */
    public static void deselectAllUsers() {
        List<LoginUserModel> users = LitePal.where("1=1").find(LoginUserModel.class);
        if (users != null && users.size() > 0) {
            for (LoginUserModel user : users) {
                user.setSelected(false);
                LoginSessionManager.saveLoginUser(user);
            }
        }
    }

    /**
     * Builds a download for a highlight reel. The post URL is built from the digits of the node
     * id, the post id from the first item's pk, and there is one label per item plus one for the
     * cover image.
     */
    public static DownloadModel createHighlightsDownload(V3_HighlightsNodeModel nodeModel) {
        try {
            List<V2_ItemPostModel> items = nodeModel.getItems();
            // items.get(0) throws on an empty list, and the catch turns that into a null result.
            V2_ItemPostModel firstItem = items.get(0);
            String photoUrl = nodeModel.getId();

            String postUrl = "https://www.instagram.com/stories/highlights/" + DownloadUtils.extractHighlightDigits(photoUrl);
            String postId = "HIGHLIGHTS_" + firstItem.getPk();
            ArrayList downloadLabels = new ArrayList<>();
            int count = 0, amount = 0;
            if (items.size() == 0) {
                count = 1;
                amount = firstItem.isVideo() ? 2 : 1;
                DownloadLabelsConfig.labels.b(downloadLabels, -1, firstItem.isVideo(), firstItem.getVideoUrl(), firstItem.getPhotoUrl(), firstItem.getPk(), firstItem.getTakenAt());
            } else {
                // count is the number of media items, while amount starts at the same number and
                // adds one per video; for example, 3 items with 1 video give count 3 and amount 4.
                count = items.size();
                amount = items.size();
                for (V2_ItemPostModel item : items) {
                    if (item.isVideo()) amount++;
                    DownloadLabelsConfig.labels.b(downloadLabels, -1, item.isVideo(), item.getVideoUrl(), item.getPhotoUrl(), item.getPk(), item.getTakenAt());
                }
            }

            // When f.i(coverUrl) is false, the cover adds a photo label keyed HIGHLIGHTS_COVER_
            // plus the digits, and it raises count but not amount. A null cover media or cropped
            // version throws, which yields null.
            String coverUrl = nodeModel.getCoverMedia().getCroppedImageVersion().getUrl();
            if (!f.i(coverUrl)) {
                count++;
                String digits = "HIGHLIGHTS_COVER_" + DownloadUtils.extractHighlightDigits(photoUrl);
                DownloadLabelsConfig.labels.b(downloadLabels, -1, false, "", coverUrl, digits, nodeModel.getLatestReelMedia());
            }

            com.android.model.DownloadUserModel downloadUser = nodeModel.getCoverDownloadUser();
            // A missing cover download user gives null even after all labels were built.
            if (downloadUser == null) return null;

            return DownloadLabelsConfig.labels.a(-1, postUrl, nodeModel.getCoverPhotoUrl(), firstItem.isVideo(), postId, "", downloadLabels, downloadUser, count, amount, firstItem.getTakenAt());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds a download from a post node. A post with no sidecar, or with an empty child list,
     * becomes one item taken from the node itself; otherwise each child edge gives a label. All
     * labels share the parent's favourite count and timestamp.
     */
    public static DownloadModel createPostDownload(String postUrl, NodePostModel.NodeBean nodeBean) {
        try {
            NodePostModel.EdgeSidecarToChildrenBean edgeSidecar = nodeBean.getEdgeSidecarToChildren();
            ArrayList labelsList = new ArrayList<>();
            String favUrl = nodeBean.getPostTitle();
            long favCount = nodeBean.getPostFavCount();
            String feed = buildPostFolder(postUrl, nodeBean.getId());
            int totalCount = 0, videoCount = 0;
            if (edgeSidecar == null) {
                totalCount = 1;
                videoCount = nodeBean.isIsVideo() ? 2 : 1;
                DownloadLabelsConfig.labels.b(labelsList, favCount, nodeBean.isIsVideo(), nodeBean.getVideo_url(), nodeBean.getPhotoUrl(), nodeBean.getId(), nodeBean.getTakenAtTimestamp());
            } else {
                List<ItemPostModel> edges = edgeSidecar.getEdges();
                if (edges.size() == 0) {
                    totalCount = 1;
                    videoCount = nodeBean.isIsVideo() ? 2 : 1;
                    DownloadLabelsConfig.labels.b(labelsList, favCount, nodeBean.isIsVideo(), nodeBean.getVideo_url(), nodeBean.getPhotoUrl(), nodeBean.getId(), nodeBean.getTakenAtTimestamp());
                } else {
                    // Same counting rule as for highlights: totalCount is the number of children,
                    // and videoCount adds one extra per video child.
                    totalCount = edges.size();
                    videoCount = edges.size();
                    for (ItemPostModel edge : edges) {
                        ItemPostModel.NodeBean edgeNode = edge.getNode();
                        if (edgeNode.isIsVideo()) videoCount++;
                        DownloadLabelsConfig.labels.b(labelsList, favCount, edgeNode.isIsVideo(), edgeNode.getVideoUrl(), edgeNode.getPhototUrl(), edgeNode.getId(), nodeBean.getTakenAtTimestamp());
                    }
                }
            }

            com.android.model.DownloadUserModel downloadUser = nodeBean.getCoverDownloadUser();
            if (downloadUser == null) return null;

            // The buildPostFolder key goes in the slot that the highlights path fills with its
            // HIGHLIGHTS_ id, and the post title goes after it.
            return DownloadLabelsConfig.labels.a(favCount, postUrl, nodeBean.getDisplayUrl(), nodeBean.isIsVideo(), feed, favUrl, labelsList, downloadUser, totalCount, videoCount, nodeBean.getTakenAtTimestamp());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Follows the same flow as createPostDownload for the item model. When carousel media is null
     * or empty, the model itself is used; otherwise each carousel entry gives one label, using the
     * parent's taken-at time.
     */
    public static DownloadModel createItemPostDownload(String postUrl, V2_ItemPostModel model) {
        try {
            ArrayList labelsList = new ArrayList<>();
            String favUrl = model.getPostTitle();
            long favCount = model.getPostFavCount();
            String feed = buildPostFolder(postUrl, model.getPk());
            int totalCount = 0, videoCount = 0;
            List<V2_ItemPostSubModel> subModels = model.getCarouselMedia();
            if (subModels == null) {
                totalCount = 1;
                videoCount = model.isVideo() ? 2 : 1;
                DownloadLabelsConfig.labels.b(labelsList, favCount, model.isVideo(), model.getVideoUrl(), model.getPhotoUrl(), model.getPk(), model.getTakenAt());
            } else {
                int size = subModels.size();
                if (size == 0) {
                    totalCount = 1;
                    videoCount = model.isVideo() ? 2 : 1;
                    DownloadLabelsConfig.labels.b(labelsList, favCount, model.isVideo(), model.getVideoUrl(), model.getPhotoUrl(), model.getPk(), model.getTakenAt());
                } else {
                    totalCount = subModels.size();
                    videoCount = subModels.size();
                    for (V2_ItemPostSubModel subModel : subModels) {
                        if (subModel.isVideo()) videoCount++;
                        DownloadLabelsConfig.labels.b(labelsList, favCount, subModel.isVideo(), subModel.getVideoUrl(), subModel.getPhotoUrl(), subModel.getPk(), model.getTakenAt());
                    }
                }
            }

            com.android.model.DownloadUserModel downloadUser = model.getCoverDownloadUser();
            if (downloadUser == null) return null;

            // The model's own photo URL serves as the display image, even for carousels.
            return DownloadLabelsConfig.labels.a(favCount, postUrl, model.getPhotoUrl(), model.isVideo(), feed, favUrl, labelsList, downloadUser, totalCount, videoCount, model.getTakenAt());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Prefixes the post key with the URL's first path segment and an underscore, joined by
     * ViewHelper.concatTriple. For a path such as /someuser/p/ABC the segment is someuser; a URL
     * with no path segments returns postPk alone.
     */
    public static String buildPostFolder(String postUrl, String postPk) {
        String extractedUser = "";
        Uri uri = Uri.parse(postUrl);
        List<String> segments = uri.getPathSegments();
        if (segments != null && segments.size() > 0) {
            extractedUser = segments.get(0);
        }
        String finalFild = postPk;
        if (!f.i(extractedUser)) {
            finalFild = ViewHelper.concatTriple(extractedUser, "_", finalFild);
        }

        return finalFild;
    }

    /**
     * Takes the viewer from config.viewer of a shared-data JSON, or parses the whole JSON as a
     * UserInfoModel when that is missing. Nothing is saved when no viewer is found or when
     * f.i(formatCookies) is true.
     */
    public static boolean loginWithSharedData(app.request.RequestCallback loginCallback, String cookies, String headers, String processName, String json) {
        PrefsStore gsonHolder = GsonHolder.gsonHolder;
        SharedDataModel sharedData = (SharedDataModel) gsonHolder.fromJson2(json, SharedDataModel.class);
        SharedDataModel.ConfigBean config;
        UserInfoModel viewer;
        if (sharedData != null && (config = sharedData.getConfig()) != null) {
            viewer = config.getViewer();
        } else {
            viewer = null;
        }

        if (viewer == null) {
            viewer = (UserInfoModel) gsonHolder.fromJson2(json, UserInfoModel.class);
        }

        if (viewer != null) {
            LoginUserModel loginUserModel = new LoginUserModel();
            loginUserModel.setAutherIcon(viewer.getProfilePicUrl());
            loginUserModel.setAutherId(viewer.getId());
            // The profile link is built from the viewer's username, unlike the cookie-only login,
            // which leaves the link empty.
            loginUserModel.setAutherLink("https://www.instagram.com/" + viewer.getUsername());
            loginUserModel.setAutherName(viewer.getFullName());
            loginUserModel.setHeaders(headers);
            loginUserModel.setProcessName(processName);
            loginUserModel.setAutherUserName(viewer.getUsername());
            loginUserModel.setChannel("INSTAGRAM");


            String formatCookies = d_2.n(cookies);
            if (!f.i(formatCookies)) {
                deselectAllUsers();
                loginUserModel.setCookies(formatCookies);
                loginUserModel.setSelected(true);

                LoginSessionManager.saveLoginUserForProcess(loginUserModel, processName);

                AppResources.ResourceHolder.execute(new ModelNotifyTask(loginCallback, loginUserModel, 0));

                return true;
            }
        }

        return false;
    }
}
