/*
 * Describes one store item and carries it between Android components as a Parcelable. Every
 * resource URL is built by appending the numeric id to a fixed base path, so an item with id 0
 * still yields URLs under ".../resource/0/". isDownLoaded() asks DownloadManager whether the
 * item's zip file is on disk, using the zip URL, MD5 and length stored here. The Parcel
 * constructor and writeToParcel must list the fields in the same order.
 */
package com.drarerix.camera.beans.store;

import android.os.Parcel;
import android.os.Parcelable;

import com.braridor.DownloadManager;
import com.braridor.DownloadRequest;
import com.braridor.FilePathUtil;

public class StoreItemBean implements Parcelable {

    /**
     * Rebuilds items by passing the Parcel to the Parcel constructor, so it depends on that
     * constructor reading fields in the order writeToParcel wrote them.
     */
    public static final Creator<StoreItemBean> CREATOR = new Creator<StoreItemBean>() {
        @Override
        public StoreItemBean createFromParcel(Parcel in) {
            return new StoreItemBean(in);
        }

        @Override
        public StoreItemBean[] newArray(int size) {
            return new StoreItemBean[size];
        }
    };

    private String type;
    private String name;

    private int id;
    private String context;

    private String posterType;

    private String category;
    private String parentId;

    private int count;

    private long fileLength;
    private String fileMd5;

    /**
     * Set only through setChecked or a parcel. It appears in toString and travels through the
     * parcel.
     */
    private boolean checked = false;

    /**
     * The isDownLoaded() method does not read this field; it checks the disk each time. The value
     * only passes through setDownLoaded and the parcel.
     */
    private boolean isDownLoaded = false;  //判断该包是否下载完成

    private int level;  //等级

    private int flag;


    public String getFontImgUrl(int index){
        return "https://backend.example/resource/".concat(id + "").concat("/img").concat(index + "").concat(".png");
    }

    /**
     * 获取贴纸缩略图
     */
    public String getStickerThumbnailUrl(int index){
        // Same scheme with a "sticker-" prefix. For example, id 12 and index 3 give
        // ".../resource/12/sticker-3.png".
        return "https://backend.example/resource/".concat(id + "").concat("/sticker-").concat(index + "").concat(".png");
    }

    /**
     * 获取主题资源包
     */
    public String getZipUrl(){
        // The id appears twice, as folder and as file name. For example, id 12 gives
        // ".../resource/12/12.zip". isDownLoaded() passes this URL to DownloadManager.
        return "https://backend.example/resource/".concat(id + "").concat("/").concat(id+"").concat(".zip");
    }

    /**
     * 获取缩略图
     */
        public String getThumbnailUrl(){
            return "https://backend.example/resource/".concat(id + "").concat("/thumbnail.png");
        }

    /**
     * 获取普通大图
     */
    public String getNormalImageUrl(){
        return "https://backend.example/resource/".concat(id + "").concat("/normal.jpg");
    }

    /**
     * 获取头部头图
     */
    public String getHeaderImageUrl(){
        return "https://backend.example/resource/".concat(id + "").concat("/head.png");
    }


    /**
     * 获取缩略图
     */
    public String getThumbUrl(){
        return "https://backend.example/resource/".concat(id + "").concat("/thumb.png");
    }



    public StoreItemBean() {
    }

    /**
     * Reads seven strings, then id, count, fileLength, checked and isDownLoaded (each boolean as
     * one byte, nonzero meaning true), then level and flag. This is exactly the order
     * writeToParcel writes them, so adding a field means changing both methods in the same place.
     */
    public StoreItemBean(Parcel in) {
        type = in.readString();
        name = in.readString();
        context = in.readString();
        posterType = in.readString();
        category = in.readString();
        parentId = in.readString();
        fileMd5 = in.readString();
        id = in.readInt();
        count = in.readInt();
        fileLength = in.readLong();
        checked = in.readByte() != 0;
        isDownLoaded = in.readByte() != 0;
        level = in.readInt();
        flag = in.readInt();
    }

    /**
     * Builds the relative name "type/id.zip", for example "sticker/12.zip". A null type becomes
     * "null/12.zip" through string concatenation. The answer comes from
     * DownloadManager.hasLocalFile, which gets the resolved path and a request carrying the zip
     * URL, the MD5 and the expected length.
     */
    public boolean isDownLoaded(){
        String fileName =  getType() + "/" + getId() + ".zip";
        DownloadRequest downloadRequest = new DownloadRequest(fileName,getZipUrl(),getFileMd5(),getFileLength(),0,0);
        return DownloadManager.getInstance().hasLocalFile(FilePathUtil.getFilePath(fileName),downloadRequest);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getPosterType() {
        return posterType;
    }

    public void setPosterType(String posterType) {
        this.posterType = posterType;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public long getFileLength() {
        return fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    @Override
    public String toString() {
        // Leaves out isDownLoaded, level and flag, even though those are written to the parcel.
        return "StoreItemBean{" +
                "type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", id=" + id +
                ", context='" + context + '\'' +
                ", posterType='" + posterType + '\'' +
                ", category='" + category + '\'' +
                ", parentId='" + parentId + '\'' +
                ", count=" + count +
                ", fileLength=" + fileLength +
                ", fileMd5='" + fileMd5 + '\'' +
                ", checked=" + checked +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(context);
        dest.writeString(posterType);
        dest.writeString(category);
        dest.writeString(parentId);
        dest.writeString(fileMd5);
        dest.writeInt(id);
        dest.writeInt(count);
        dest.writeLong(fileLength);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (isDownLoaded ? 1 : 0));
        dest.writeInt(level);
        dest.writeInt(flag);
    }



    public void setDownLoaded(boolean downLoaded) {
        isDownLoaded = downLoaded;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
