/*
 * Mutable holder for a candidate string, a string id and an int label, read and written through
 * plain getters and setters.
 */
package com.dalsanor.webrtclib.bean;

public class CandidateBean {

    private String candidate;
    private String id;
    private int label;

    public String getCandidate() {
        return candidate;
    }

    public String getId() {
        return id;
    }

    public int getLabel() {
        return label;
    }

    public void setCandidate(String candidate) {
        this.candidate = candidate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(int label) {
        this.label = label;
    }
}
