/*
 * Holds one quiz question, its four options and the answer as public strings.
 */
package app.quiz.listeners;

import android.app.Activity;

public class QuizRecord extends Activity {

    public String question = "";
    public String optionA = "";
    public String optionB = "";
    public String optionC = "";
    public String optionD = "";
    public String answer = "";

    /**
     * Leaves every field as the empty string, so no field is null after this constructor.
     */
    public QuizRecord() {

    }


    /**
     * Copies all six values in the given order; a null argument is stored as null.
     */
    public QuizRecord(String question, String optionA, String optionB, String optionC,
                      String optionD, String answer) {
        this.question = question;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.answer = answer;
    }


    public String getQuestion() {
        return question;
    }

}
