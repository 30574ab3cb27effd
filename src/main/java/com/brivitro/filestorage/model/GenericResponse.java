package com.brivitro.filestorage.model;

/**
 * The file storage service's answer, with its result when the call worked.
 */
public class GenericResponse<T> {

    public boolean status;

    public String message;

    public T result;
}
