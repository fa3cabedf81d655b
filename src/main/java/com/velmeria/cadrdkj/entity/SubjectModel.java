/*
 * Holds one question and is Serializable, so it can be put into an Intent or Bundle. The bank
 * fields are set once by the package-private constructor; paper_flag and userAnswer change as the
 * user collects and answers.
 */
package com.velmeria.cadrdkj.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One four-option question of the bank. answer is the right option's letter ("A".."D"), the same
 * form as userAnswer, so the report can compare them with equals. paper_flag 1 means collected.
 */
public class SubjectModel implements Serializable {
    private int remote_id;
    private String topic_name;
    private List<String> options;
    private String answer;
    private String analyse_word;
    private int paper_flag;
    /**
     * Null until setUserAnswer is called; it is not a constructor argument, so freshly loaded
     * questions start unanswered.
     */
    private String userAnswer;

    SubjectModel(int remote_id, String topic_name, List<String> options, String answer, String analyse_word, int paper_flag) {
        this.remote_id = remote_id;
        this.topic_name = topic_name;
        // The list is stored as given, so later changes to it by the caller show here.
        this.options = options;
        this.answer = answer;
        this.analyse_word = analyse_word;
        this.paper_flag = paper_flag;
    }

    public int getRemote_id() {
        return remote_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public List<String> getOptions() {
        return options;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnalyse_word() {
        return analyse_word;
    }

    public int getPaper_flag() {
        return paper_flag;
    }

    public void setPaper_flag(int paper_flag) {
        this.paper_flag = paper_flag;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }
}
