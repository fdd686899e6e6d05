package app.quiz.listeners;

import android.app.Activity;

public class QuizRecord extends Activity {

    public String question = "";
    public String optionA = "";
    public String optionB = "";
    public String optionC = "";
    public String optionD = "";
    public String answer = "";

    public QuizRecord() {

    }


    public QuizRecord(String question, String one, String two, String three,
                      String four, String answer) {
        this.question = question;
        optionA = one;
        optionB = two;
        optionC = three;
        optionD = four;
        this.answer = answer;
    }


    public String getQuestion() {
        return question;
    }

}
