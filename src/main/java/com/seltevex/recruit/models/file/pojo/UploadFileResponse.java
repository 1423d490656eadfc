/*
 * Holds the fields of a file-upload reply as Gson maps them from JSON. @SerializedName binds each
 * field to a fixed JSON key, and @Expose marks it so that a Gson built to honour that annotation
 * reads and writes it. Getters and setters pass values through with no checks, and toString prints
 * every field for logging.
 */
package com.seltevex.recruit.models.file.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public class UploadFileResponse implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives, such as a string,
     * number, map or list, and callers must check the runtime type.
     */
    @SerializedName("description")
    @Expose
    private Object description;
    /**
     * The JSON key is snake_case while the Java field is camelCase; the annotation links the two.
     */
    @SerializedName("file_type_id")
    @Expose
    private Integer fileTypeId;
    @SerializedName("size")
    @Expose
    private Object size;
    @SerializedName("resourceUrl")
    @Expose
    private String resourceUrl;
    @SerializedName("extension")
    @Expose
    private String extension;
    @SerializedName("originalName")
    @Expose
    private String originalName;

    public Object getDescription() {
        return description;
    }

    public String getExtension() {
        return extension;
    }

    public Integer getFileTypeId() {
        return fileTypeId;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public Object getSize() {
        return size;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setFileTypeId(Integer fileTypeId) {
        this.fileTypeId = fileTypeId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setSize(Object size) {
        this.size = size;
    }

    /**
     * Text fields are wrapped in single quotes and the other fields are not, so a null name prints
     * as 'null' while a null id prints as null.
     */
    @NotNull
    @Override
    public String toString() {
        return "UploadFileResponse{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", description=" + description +
                ", fileTypeId=" + fileTypeId +
                ", size=" + size +
                ", resourceUrl='" + resourceUrl + '\'' +
                ", extension='" + extension + '\'' +
                ", originalName='" + originalName + '\'' +
                '}';
    }
}
