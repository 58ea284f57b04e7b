/*
 * Gson-mapped response for a user's clips listing: data.fetch__XDTUserDict holds an id and a
 * clips_connection whose edges are v4_ItemPostModel items and whose page_info carries end_cursor
 * and has_next_page, while data.xdt_viewer.user holds a separate id. The extensions object carries
 * is_final and two server timing values. A caller descends through data, then the connection, then
 * edges, checking each level for null, because Gson leaves an object null when its key is absent.
 */
package com.android.model.instagram.v4;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class V4_ProfileIGTVsModel {
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("extensions")
    private ExtensionsDTO extensions;

    public DataDTO getData() {
        return this.data;
    }

    public ExtensionsDTO getExtensions() {
        return this.extensions;
    }

    public void setData(DataDTO dataDTO) {
        this.data = dataDTO;
    }

    public void setExtensions(ExtensionsDTO extensionsDTO) {
        this.extensions = extensionsDTO;
    }

    /**
     * Has the same edges and page_info shape as V4_ItemPostLoginModel, but its PageInfoDTO is this
     * file's own class without has_previous_page, so the two page types are not interchangeable.
     */
    public static class ClipsConnectionDTO {
        @SerializedName("edges")
        private List<v4_ItemPostModel> edges;
        @SerializedName("page_info")
        private PageInfoDTO page_info;

        public List<v4_ItemPostModel> getEdges() {
            return this.edges;
        }

        public PageInfoDTO getPageInfo() {
            return this.page_info;
        }

        public void setEdges(List<v4_ItemPostModel> list) {
            this.edges = list;
        }

        public void setPageInfo(PageInfoDTO pageInfoDTO) {
            this.page_info = pageInfoDTO;
        }
    }

    public static class DataDTO {
        @SerializedName("fetch__XDTUserDict")
        private FetchXDTUserDictDTO fetch__XDTUserDict;
        @SerializedName("xdt_viewer")
        private XdtViewerDTO xdtViewer;

        public FetchXDTUserDictDTO getFetchXdtuserdict() {
            return this.fetch__XDTUserDict;
        }

        public XdtViewerDTO getXdtViewer() {
            return this.xdtViewer;
        }

        public void setFetchXdtuserdict(FetchXDTUserDictDTO fetchXDTUserDictDTO) {
            this.fetch__XDTUserDict = fetchXDTUserDictDTO;
        }

        public void setXdtViewer(XdtViewerDTO xdtViewerDTO) {
            this.xdtViewer = xdtViewerDTO;
        }
    }

    public static class ExtensionsDTO {
        /**
         * Declared as a primitive boolean, so an absent is_final becomes false, unlike the Boolean
         * used for the same key in V4_TopSearchModel and v4_UserInfoModel.
         */
        @SerializedName("is_final")
        private boolean is_final;
        @SerializedName("server_metadata")
        private ServerMetadataDTO serverMetadata;

        public ServerMetadataDTO getServerMetadata() {
            return this.serverMetadata;
        }

        public boolean isIsFinal() {
            return this.is_final;
        }

        public void setIsFinal(boolean isFinal) {
            this.is_final = isFinal;
        }

        public void setServerMetadata(ServerMetadataDTO serverMetadataDTO) {
            this.serverMetadata = serverMetadataDTO;
        }
    }

    /**
     * The id sits beside clips_connection, so the id and the clips connection are read from the
     * same JSON object.
     */
    public static class FetchXDTUserDictDTO {
        @SerializedName("clips_connection")
        private ClipsConnectionDTO clipsConnection;
        @SerializedName("id")
        private String id;

        public ClipsConnectionDTO getClipsConnection() {
            return this.clipsConnection;
        }

        public String getId() {
            return this.id;
        }

        public void setClipsConnection(ClipsConnectionDTO clipsConnectionDTO) {
            this.clipsConnection = clipsConnectionDTO;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public static class PageInfoDTO {
        @SerializedName("end_cursor")
        private String end_cursor;
        /**
         * An absent has_next_page reads as false, and end_cursor stays null when its key is
         * missing.
         */
        @SerializedName("has_next_page")
        private boolean has_next_page;

        public String getEndCursor() {
            return this.end_cursor;
        }

        public boolean isHasNextPage() {
            return this.has_next_page;
        }

        public void setEndCursor(String endCursor) {
            this.end_cursor = endCursor;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.has_next_page = hasNextPage;
        }
    }

    public static class ServerMetadataDTO {
        /**
         * These timings are primitive longs, so missing values read as 0 rather than null.
         */
        @SerializedName("request_start_time_ms")
        private long request_start_time_ms;
        @SerializedName("time_at_flush_ms")
        private long time_at_flush_ms;

        public long getRequestStartTimeMs() {
            return this.request_start_time_ms;
        }

        public long getTimeAtFlushMs() {
            return this.time_at_flush_ms;
        }

        public void setRequestStartTimeMs(long requestStartTimeMs) {
            this.request_start_time_ms = requestStartTimeMs;
        }

        public void setTimeAtFlushMs(long timeAtFlushMs) {
            this.time_at_flush_ms = timeAtFlushMs;
        }
    }

    /**
     * Only the id key is mapped, and Gson ignores any other keys under xdt_viewer.user.
     */
    public static class UserDTO {
        @SerializedName("id")
        private String id;

        public String getId() {
            return this.id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public static class XdtViewerDTO {
        @SerializedName("user")
        private UserDTO user;

        public UserDTO getUser() {
            return this.user;
        }

        public void setUser(UserDTO userDTO) {
            this.user = userDTO;
        }
    }
}
