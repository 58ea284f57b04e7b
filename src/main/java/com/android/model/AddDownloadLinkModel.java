/*
 * Holds one link entered for download, with flags for whether adding it failed and whether it
 * points to a user, plus the time it was added. Its equals matches this record against other
 * models by comparing the stored link with each model's own link field: another
 * AddDownloadLinkModel, NodePostModel, NodeIGTVModel, V2_ProfileIGTVItemModel or V2_ItemPostModel.
 * The rest is plain get and set access.
 */
package com.android.model;

import com.android.model.instagram.NodeIGTVModel;
import com.android.model.instagram.NodePostModel;
import com.android.model.instagram.v2.V2_ItemPostModel;
import com.android.model.instagram.v2.V2_ProfileIGTVItemModel;
import com.google.android.gms.internal.ads.ql;

import java.text.SimpleDateFormat;

import kotlin.reflect.f;

import format.DateFormats;

public class AddDownloadLinkModel {

    /**
     * Starts as an empty string rather than null, so getLink().equals in equals cannot throw on a
     * new instance; calling setLink(null) would lose that.
     */
    private String link = "";

    private boolean isAddFailure;

    private boolean isUser;

    private long addTime;

    public AddDownloadLinkModel() {
        // reading the field initializes DateFormats
        SimpleDateFormat dateFormat = DateFormats.dateFormat;
        addTime = ql.f();
    }

    /**
     * Only the AddDownloadLinkModel branch always decides the result. Each of the other branches
     * returns only when both links pass the f.i check. A null node, or a link that fails the
     * check, falls through to the later branches and ends at false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof AddDownloadLinkModel) {
            AddDownloadLinkModel linkModel = (AddDownloadLinkModel)obj;
            // Exact, case-sensitive match, so "a/b" and "a/b/" are different links.
            return getLink().equals(linkModel.getLink());
        }

        if (obj instanceof NodePostModel) {
            NodePostModel nodeModel = (NodePostModel) obj;
            NodePostModel.NodeBean node = nodeModel.getNode();
            if (node != null) {
                String link = getLink();
                String sourceLink = node.getSourceLink();
                // For posts the node's getSourceLink is compared, while the IGTV branch below uses
                // the node's getLink.
                if (!f.i(sourceLink) && !f.i(link)) {
                    return (sourceLink.equals(link));
                }
            }
        }

        if (obj instanceof NodeIGTVModel) {
            NodeIGTVModel nodeIGTVModel = (NodeIGTVModel) obj;
            NodeIGTVModel.NodeBean node = nodeIGTVModel.getNode();
            if (node != null) {
                String link = node.getLink();
                String linkSame = getLink();
                if (!f.i(linkSame) && !f.i(link)) {
                    return (link.equals(linkSame));
                }
            }
        }

        if (obj instanceof V2_ProfileIGTVItemModel) {
            V2_ProfileIGTVItemModel nodeIGTVModel = (V2_ProfileIGTVItemModel) obj;
            String link = nodeIGTVModel.getLink();
            String linkSame = getLink();
            if (!f.i(linkSame) && !f.i(link)) {
                return (link.equals(linkSame));
            }
        }

        if (obj instanceof V2_ItemPostModel) {
            V2_ItemPostModel nodeIGTVModel = (V2_ItemPostModel) obj;
            String link = nodeIGTVModel.getSourceLink();
            String linkSame = getLink();
            if (!f.i(linkSame) && !f.i(link)) {
                return (link.equals(linkSame));
            }
        }

        // Reached for null nodes, for links that fail the f.i check, and for any type not tested
        // above.
        return false;
        
    }

    public long getAddTime() {
        return addTime;
    }

    public String getLink() {
        return link;
    }

    public boolean isAddFailure() {
        return isAddFailure;
    }

    public boolean isUser() {
        return isUser;
    }

    public void setAddFailure(boolean addFailure) {
        isAddFailure = addFailure;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setUser(boolean user) {
        isUser = user;
    }
}
