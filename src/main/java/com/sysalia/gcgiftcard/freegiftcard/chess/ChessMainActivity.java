/*
 * Runs a two-player chess game on an 8 by 8 grid of text views, and leaves move generation to each
 * piece object's getMoves. Taps on piece views reach onClick. The first tap selects a piece of the
 * side to move and paints its targets. A second tap moves or captures onto a listed target, flips
 * whiteTurn and checks for promotion. The board array is the shared model: redrawBoard paints
 * piece images from it and highlightThreats colours kings that a piece of the other side can
 * reach. Before each move pushHistory snapshots the board for undo, and a pawn on the far edge
 * opens a picker that pawnChoice answers.
 */
package com.sysalia.gcgiftcard.freegiftcard.chess;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sysalia.gcgiftcard.freegiftcard.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import chess.model.BoardPosition;
import chess.model.BoardSquare;
import chess.moves.BishopMoves;
import chess.moves.KingMoves;
import chess.moves.KnightMoves;
import chess.moves.PawnMoves;
import chess.moves.Piece;
import chess.moves.Rook;
import chess.moves.RookMoves;

import java.util.ArrayList;

public class ChessMainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Number of snapshots that undo can still step back through; pushHistory raises it and undo
     * lowers it.
     */
    public int moveCount;
    /**
     * Indices into board, where the code's row picks the square along a rank and its column picks
     * the rank. selection is the square just tapped, and previousSelection is a copy of the square
     * from the last completed click.
     */
    public BoardPosition selection, previousSelection;

    /**
     * whiteTurn says which colour may select; pieceSelected tells onClick whether a tap picks a
     * piece or picks its destination.
     */
    public Boolean whiteTurn, pieceSelected;

    /**
     * Both grids use the same indices as board: pieceViews carry the piece image as a background
     * and squareViews carry the square colour.
     */
    public TextView[][] squareViews, pieceViews;
    public TextView gameOverView;

    /**
     * Promotion picker; while it is visible, onClick ignores board taps.
     */
    public LinearLayout pawnChoices;

    /**
     * board is the live position; startBoard receives a copy of the opening position in onCreate.
     */
    public BoardSquare[][] board, startBoard;
    /**
     * Snapshot at index k holds the position before move k+1 of the current line; only indices
     * below moveCount are read.
     */
    public ArrayList<BoardSquare[][]> history;
    /**
     * Targets of the selected piece, kept between taps so the second tap can be checked against
     * them and their colours reset.
     */
    public ArrayList<BoardPosition> legalMoves;

    /**
     * The queens are RookMoves objects, and redrawBoard and pawnChoice use the same class for a
     * queen.
     */
    public Piece blackQueen, whiteQueen;
    public Piece blackKing, whiteKing;

    public Piece blackKnightLeft, blackKnightRight, whiteKnightLeft, whiteKnightRight;

    public Piece blackRookLeft, blackRookRight, whiteRookLeft, whiteRookRight;

    public Piece blackBishopLeft, blackBishopRight, whiteBishopLeft, whiteBishopRight;

    public Piece blackPawnA, blackPawnB, blackPawnC, blackPawnD, blackPawnE, blackPawnF, blackPawnG, blackPawnH,
            whitePawnA, whitePawnB, whitePawnC, whitePawnD, whitePawnE, whitePawnF, whitePawnG, whitePawnH;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 21 the layout may extend behind the status bar, and the stable flag keeps
        // insets fixed when bars change.
        if (Build.VERSION.SDK_INT >= 21)
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.activity_chess_main);
        // Initialises the ad library with this activity before the ad objects below are built.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        new StartAppAd(this);
        new StartAppAd(this);


        // Both overlays start hidden: the game-over label until a king is taken, and the picker
        // until a pawn reaches the far rank.
        gameOverView = (TextView) findViewById(R.id.game_over);
        pawnChoices = (LinearLayout) findViewById(R.id.pawn_choices);

        gameOverView.setVisibility(View.INVISIBLE);
        pawnChoices.setVisibility(View.INVISIBLE);

        board = new BoardSquare[8][8];
        startBoard = new BoardSquare[8][8];

        legalMoves = new ArrayList<>();

        // selection must already exist before the first tap, because most cases in onClick's
        // switch write into its fields instead of creating a new object.
        pieceSelected = false;
        previousSelection = null;
        selection = new BoardPosition(0, 0);

        pieceViews = new TextView[8][8];

        squareViews = new TextView[8][8];

        history = new ArrayList<>();

        // Each piece on the board is its own object, built with a flag for its colour.
        blackKing = new KingMoves(false);
        whiteKing = new KingMoves(true);

        blackQueen = new RookMoves(false);
        whiteQueen = new RookMoves(true);

        blackRookLeft = new Rook(false);
        blackRookRight = new Rook(false);
        whiteRookLeft = new Rook(true);
        whiteRookRight = new Rook(true);

        blackKnightLeft = new KnightMoves(false);
        blackKnightRight = new KnightMoves(false);
        whiteKnightLeft = new KnightMoves(true);
        whiteKnightRight = new KnightMoves(true);

        blackBishopLeft = new BishopMoves(false);
        blackBishopRight = new BishopMoves(false);
        whiteBishopLeft = new BishopMoves(true);
        whiteBishopRight = new BishopMoves(true);

        blackPawnA = new PawnMoves(false);
        blackPawnB = new PawnMoves(false);
        blackPawnC = new PawnMoves(false);
        blackPawnD = new PawnMoves(false);
        blackPawnE = new PawnMoves(false);
        blackPawnF = new PawnMoves(false);
        blackPawnG = new PawnMoves(false);
        blackPawnH = new PawnMoves(false);
        whitePawnA = new PawnMoves(true);
        whitePawnB = new PawnMoves(true);
        whitePawnC = new PawnMoves(true);
        whitePawnD = new PawnMoves(true);
        whitePawnE = new PawnMoves(true);
        whitePawnF = new PawnMoves(true);
        whitePawnG = new PawnMoves(true);
        whitePawnH = new PawnMoves(true);

        // Every square gets a BoardSquare with no piece, so later code can assign .piece without
        // checking the square for null.
        for (int r = 0; r < 8; r++) {
            for (int c = 0; c < 8; c++) {
                board[r][c] = new BoardSquare(null);
                startBoard[r][c] = new BoardSquare(null);
            }
        }

        // White's back rank is column 7 and its pawns sit on column 6, so white pawns advance
        // toward column 0, where checkPromotion looks for them.
        board[0][7].piece = whiteRookLeft;
        board[1][7].piece = whiteKnightLeft;
        board[2][7].piece = whiteBishopLeft;
        board[3][7].piece = whiteQueen;
        board[4][7].piece = whiteKing;
        board[5][7].piece = whiteBishopRight;
        board[6][7].piece = whiteKnightRight;
        board[7][7].piece = whiteRookRight;
        board[0][6].piece = whitePawnA;
        board[1][6].piece = whitePawnB;
        board[2][6].piece = whitePawnC;
        board[3][6].piece = whitePawnD;
        board[4][6].piece = whitePawnE;
        board[5][6].piece = whitePawnF;
        board[6][6].piece = whitePawnG;
        board[7][6].piece = whitePawnH;

        // Black mirrors white on columns 0 and 1 and promotes on column 7.
        board[0][0].piece = blackRookLeft;
        board[1][0].piece = blackKnightLeft;
        board[2][0].piece = blackBishopLeft;
        board[3][0].piece = blackQueen;
        board[4][0].piece = blackKing;
        board[5][0].piece = blackBishopRight;
        board[6][0].piece = blackKnightRight;
        board[7][0].piece = blackRookRight;
        board[0][1].piece = blackPawnA;
        board[1][1].piece = blackPawnB;
        board[2][1].piece = blackPawnC;
        board[3][1].piece = blackPawnD;
        board[4][1].piece = blackPawnE;
        board[5][1].piece = blackPawnF;
        board[6][1].piece = blackPawnG;
        board[7][1].piece = blackPawnH;

        // Each square pairs a piece view with id R plus row and column and a square view with id
        // R0 plus row and column. onClick's switch maps the piece-view ids back to the same
        // indices.
        pieceViews[0][0] = (TextView) findViewById(R.id.R00);
        squareViews[0][0] = (TextView) findViewById(R.id.R000);

        pieceViews[1][0] = (TextView) findViewById(R.id.R10);
        squareViews[1][0] = (TextView) findViewById(R.id.R010);

        pieceViews[2][0] = (TextView) findViewById(R.id.R20);
        squareViews[2][0] = (TextView) findViewById(R.id.R020);

        pieceViews[3][0] = (TextView) findViewById(R.id.R30);
        squareViews[3][0] = (TextView) findViewById(R.id.R030);

        pieceViews[4][0] = (TextView) findViewById(R.id.R40);
        squareViews[4][0] = (TextView) findViewById(R.id.R040);

        pieceViews[5][0] = (TextView) findViewById(R.id.R50);
        squareViews[5][0] = (TextView) findViewById(R.id.R050);

        pieceViews[6][0] = (TextView) findViewById(R.id.R60);
        squareViews[6][0] = (TextView) findViewById(R.id.R060);

        pieceViews[7][0] = (TextView) findViewById(R.id.R70);
        squareViews[7][0] = (TextView) findViewById(R.id.R070);

        pieceViews[0][1] = (TextView) findViewById(R.id.R01);
        squareViews[0][1] = (TextView) findViewById(R.id.R001);

        pieceViews[1][1] = (TextView) findViewById(R.id.R11);
        squareViews[1][1] = (TextView) findViewById(R.id.R011);

        pieceViews[2][1] = (TextView) findViewById(R.id.R21);
        squareViews[2][1] = (TextView) findViewById(R.id.R021);

        pieceViews[3][1] = (TextView) findViewById(R.id.R31);
        squareViews[3][1] = (TextView) findViewById(R.id.R031);

        pieceViews[4][1] = (TextView) findViewById(R.id.R41);
        squareViews[4][1] = (TextView) findViewById(R.id.R041);

        pieceViews[5][1] = (TextView) findViewById(R.id.R51);
        squareViews[5][1] = (TextView) findViewById(R.id.R051);

        pieceViews[6][1] = (TextView) findViewById(R.id.R61);
        squareViews[6][1] = (TextView) findViewById(R.id.R061);

        pieceViews[7][1] = (TextView) findViewById(R.id.R71);
        squareViews[7][1] = (TextView) findViewById(R.id.R071);

        pieceViews[0][2] = (TextView) findViewById(R.id.R02);
        squareViews[0][2] = (TextView) findViewById(R.id.R002);

        pieceViews[1][2] = (TextView) findViewById(R.id.R12);
        squareViews[1][2] = (TextView) findViewById(R.id.R012);

        pieceViews[2][2] = (TextView) findViewById(R.id.R22);
        squareViews[2][2] = (TextView) findViewById(R.id.R022);

        pieceViews[3][2] = (TextView) findViewById(R.id.R32);
        squareViews[3][2] = (TextView) findViewById(R.id.R032);

        pieceViews[4][2] = (TextView) findViewById(R.id.R42);
        squareViews[4][2] = (TextView) findViewById(R.id.R042);

        pieceViews[5][2] = (TextView) findViewById(R.id.R52);
        squareViews[5][2] = (TextView) findViewById(R.id.R052);

        pieceViews[6][2] = (TextView) findViewById(R.id.R62);
        squareViews[6][2] = (TextView) findViewById(R.id.R062);

        pieceViews[7][2] = (TextView) findViewById(R.id.R72);
        squareViews[7][2] = (TextView) findViewById(R.id.R072);

        pieceViews[0][3] = (TextView) findViewById(R.id.R03);
        squareViews[0][3] = (TextView) findViewById(R.id.R003);

        pieceViews[1][3] = (TextView) findViewById(R.id.R13);
        squareViews[1][3] = (TextView) findViewById(R.id.R013);

        pieceViews[2][3] = (TextView) findViewById(R.id.R23);
        squareViews[2][3] = (TextView) findViewById(R.id.R023);

        pieceViews[3][3] = (TextView) findViewById(R.id.R33);
        squareViews[3][3] = (TextView) findViewById(R.id.R033);

        pieceViews[4][3] = (TextView) findViewById(R.id.R43);
        squareViews[4][3] = (TextView) findViewById(R.id.R043);

        pieceViews[5][3] = (TextView) findViewById(R.id.R53);
        squareViews[5][3] = (TextView) findViewById(R.id.R053);

        pieceViews[6][3] = (TextView) findViewById(R.id.R63);
        squareViews[6][3] = (TextView) findViewById(R.id.R063);

        pieceViews[7][3] = (TextView) findViewById(R.id.R73);
        squareViews[7][3] = (TextView) findViewById(R.id.R073);

        pieceViews[0][4] = (TextView) findViewById(R.id.R04);
        squareViews[0][4] = (TextView) findViewById(R.id.R004);

        pieceViews[1][4] = (TextView) findViewById(R.id.R14);
        squareViews[1][4] = (TextView) findViewById(R.id.R014);

        pieceViews[2][4] = (TextView) findViewById(R.id.R24);
        squareViews[2][4] = (TextView) findViewById(R.id.R024);

        pieceViews[3][4] = (TextView) findViewById(R.id.R34);
        squareViews[3][4] = (TextView) findViewById(R.id.R034);

        pieceViews[4][4] = (TextView) findViewById(R.id.R44);
        squareViews[4][4] = (TextView) findViewById(R.id.R044);

        pieceViews[5][4] = (TextView) findViewById(R.id.R54);
        squareViews[5][4] = (TextView) findViewById(R.id.R054);

        pieceViews[6][4] = (TextView) findViewById(R.id.R64);
        squareViews[6][4] = (TextView) findViewById(R.id.R064);

        pieceViews[7][4] = (TextView) findViewById(R.id.R74);
        squareViews[7][4] = (TextView) findViewById(R.id.R074);

        pieceViews[0][5] = (TextView) findViewById(R.id.R05);
        squareViews[0][5] = (TextView) findViewById(R.id.R005);

        pieceViews[1][5] = (TextView) findViewById(R.id.R15);
        squareViews[1][5] = (TextView) findViewById(R.id.R015);

        pieceViews[2][5] = (TextView) findViewById(R.id.R25);
        squareViews[2][5] = (TextView) findViewById(R.id.R025);

        pieceViews[3][5] = (TextView) findViewById(R.id.R35);
        squareViews[3][5] = (TextView) findViewById(R.id.R035);

        pieceViews[4][5] = (TextView) findViewById(R.id.R45);
        squareViews[4][5] = (TextView) findViewById(R.id.R045);

        pieceViews[5][5] = (TextView) findViewById(R.id.R55);
        squareViews[5][5] = (TextView) findViewById(R.id.R055);

        pieceViews[6][5] = (TextView) findViewById(R.id.R65);
        squareViews[6][5] = (TextView) findViewById(R.id.R065);

        pieceViews[7][5] = (TextView) findViewById(R.id.R75);
        squareViews[7][5] = (TextView) findViewById(R.id.R075);

        pieceViews[0][6] = (TextView) findViewById(R.id.R06);
        squareViews[0][6] = (TextView) findViewById(R.id.R006);

        pieceViews[1][6] = (TextView) findViewById(R.id.R16);
        squareViews[1][6] = (TextView) findViewById(R.id.R016);

        pieceViews[2][6] = (TextView) findViewById(R.id.R26);
        squareViews[2][6] = (TextView) findViewById(R.id.R026);

        pieceViews[3][6] = (TextView) findViewById(R.id.R36);
        squareViews[3][6] = (TextView) findViewById(R.id.R036);

        pieceViews[4][6] = (TextView) findViewById(R.id.R46);
        squareViews[4][6] = (TextView) findViewById(R.id.R046);

        pieceViews[5][6] = (TextView) findViewById(R.id.R56);
        squareViews[5][6] = (TextView) findViewById(R.id.R056);

        pieceViews[6][6] = (TextView) findViewById(R.id.R66);
        squareViews[6][6] = (TextView) findViewById(R.id.R066);

        pieceViews[7][6] = (TextView) findViewById(R.id.R76);
        squareViews[7][6] = (TextView) findViewById(R.id.R076);

        pieceViews[0][7] = (TextView) findViewById(R.id.R07);
        squareViews[0][7] = (TextView) findViewById(R.id.R007);

        pieceViews[1][7] = (TextView) findViewById(R.id.R17);
        squareViews[1][7] = (TextView) findViewById(R.id.R017);

        pieceViews[2][7] = (TextView) findViewById(R.id.R27);
        squareViews[2][7] = (TextView) findViewById(R.id.R027);

        pieceViews[3][7] = (TextView) findViewById(R.id.R37);
        squareViews[3][7] = (TextView) findViewById(R.id.R037);

        pieceViews[4][7] = (TextView) findViewById(R.id.R47);
        squareViews[4][7] = (TextView) findViewById(R.id.R047);

        pieceViews[5][7] = (TextView) findViewById(R.id.R57);
        squareViews[5][7] = (TextView) findViewById(R.id.R057);

        pieceViews[6][7] = (TextView) findViewById(R.id.R67);
        squareViews[6][7] = (TextView) findViewById(R.id.R067);

        pieceViews[7][7] = (TextView) findViewById(R.id.R77);
        squareViews[7][7] = (TextView) findViewById(R.id.R077);

        // Copies the opening position square by square into startBoard, using whatever getPiece
        // returns for each square.
        for (int r = 0; r < 8; r++) {
            for (int c = 0; c < 8; c++) {
                if (board[r][c].getPiece() == null) {
                    startBoard[r][c].piece = null;
                } else {
                    startBoard[r][c].piece = board[r][c].getPiece();
                }
            }
        }
        // White moves first with an empty history. redrawBoard paints the pieces and then any
        // threatened king.
        moveCount = 0;
        pieceSelected = false;
        whiteTurn = true;
        redrawBoard();
    }

    /**
     * Called when the user clicks a button
     *
     * @param v The view that was clicked
     */
    @Override
    public void onClick(View v) {

        // While the promotion picker is up, the board waits for the choice.
        if (pawnChoices.getVisibility() == View.VISIBLE) return;

        // SELECTION
        switch (v.getId()) {
            // This case replaces selection while the others write into it. Either way works
            // because previousSelection is always a separate copy made at the end of onClick.
            case R.id.R00:
                selection = new BoardPosition(0, 0);
                break;
            case R.id.R10:
                selection.row = 1;
                selection.column = 0;
                break;
            case R.id.R20:
                selection.row = 2;
                selection.column = 0;
                break;
            case R.id.R30:
                selection.row = 3;
                selection.column = 0;
                break;
            case R.id.R40:
                selection.row = 4;
                selection.column = 0;
                break;
            case R.id.R50:
                selection.row = 5;
                selection.column = 0;
                break;
            case R.id.R60:
                selection.row = 6;
                selection.column = 0;
                break;
            case R.id.R70:
                selection.row = 7;
                selection.column = 0;
                break;
            case R.id.R01:
                selection.row = 0;
                selection.column = 1;
                break;
            case R.id.R11:
                selection.row = 1;
                selection.column = 1;
                break;
            case R.id.R21:
                selection.row = 2;
                selection.column = 1;
                break;
            case R.id.R31:
                selection.row = 3;
                selection.column = 1;
                break;
            case R.id.R41:
                selection.row = 4;
                selection.column = 1;
                break;
            case R.id.R51:
                selection.row = 5;
                selection.column = 1;
                break;
            case R.id.R61:
                selection.row = 6;
                selection.column = 1;
                break;
            case R.id.R71:
                selection.row = 7;
                selection.column = 1;
                break;
            case R.id.R02:
                selection.row = 0;
                selection.column = 2;
                break;
            case R.id.R12:
                selection.row = 1;
                selection.column = 2;
                break;
            case R.id.R22:
                selection.row = 2;
                selection.column = 2;
                break;
            case R.id.R32:
                selection.row = 3;
                selection.column = 2;
                break;
            case R.id.R42:
                selection.row = 4;
                selection.column = 2;
                break;
            case R.id.R52:
                selection.row = 5;
                selection.column = 2;
                break;
            case R.id.R62:
                selection.row = 6;
                selection.column = 2;
                break;
            case R.id.R72:
                selection.row = 7;
                selection.column = 2;
                break;
            case R.id.R03:
                selection.row = 0;
                selection.column = 3;
                break;
            case R.id.R13:
                selection.row = 1;
                selection.column = 3;
                break;
            case R.id.R23:
                selection.row = 2;
                selection.column = 3;
                break;
            case R.id.R33:
                selection.row = 3;
                selection.column = 3;
                break;
            case R.id.R43:
                selection.row = 4;
                selection.column = 3;
                break;
            case R.id.R53:
                selection.row = 5;
                selection.column = 3;
                break;
            case R.id.R63:
                selection.row = 6;
                selection.column = 3;
                break;
            case R.id.R73:
                selection.row = 7;
                selection.column = 3;
                break;
            case R.id.R04:
                selection.row = 0;
                selection.column = 4;
                break;
            case R.id.R14:
                selection.row = 1;
                selection.column = 4;
                break;
            case R.id.R24:
                selection.row = 2;
                selection.column = 4;
                break;
            case R.id.R34:
                selection.row = 3;
                selection.column = 4;
                break;
            case R.id.R44:
                selection.row = 4;
                selection.column = 4;
                break;
            case R.id.R54:
                selection.row = 5;
                selection.column = 4;
                break;
            case R.id.R64:
                selection.row = 6;
                selection.column = 4;
                break;
            case R.id.R74:
                selection.row = 7;
                selection.column = 4;
                break;
            case R.id.R05:
                selection.row = 0;
                selection.column = 5;
                break;
            case R.id.R15:
                selection.row = 1;
                selection.column = 5;
                break;
            case R.id.R25:
                selection.row = 2;
                selection.column = 5;
                break;
            case R.id.R35:
                selection.row = 3;
                selection.column = 5;
                break;
            case R.id.R45:
                selection.row = 4;
                selection.column = 5;
                break;
            case R.id.R55:
                selection.row = 5;
                selection.column = 5;
                break;
            case R.id.R65:
                selection.row = 6;
                selection.column = 5;
                break;
            case R.id.R75:
                selection.row = 7;
                selection.column = 5;
                break;
            case R.id.R06:
                selection.row = 0;
                selection.column = 6;
                break;
            case R.id.R16:
                selection.row = 1;
                selection.column = 6;
                break;
            case R.id.R26:
                selection.row = 2;
                selection.column = 6;
                break;
            case R.id.R36:
                selection.row = 3;
                selection.column = 6;
                break;
            case R.id.R46:
                selection.row = 4;
                selection.column = 6;
                break;
            case R.id.R56:
                selection.row = 5;
                selection.column = 6;
                break;
            case R.id.R66:
                selection.row = 6;
                selection.column = 6;
                break;
            case R.id.R76:
                selection.row = 7;
                selection.column = 6;
                break;
            case R.id.R07:
                selection.row = 0;
                selection.column = 7;
                break;
            case R.id.R17:
                selection.row = 1;
                selection.column = 7;
                break;
            case R.id.R27:
                selection.row = 2;
                selection.column = 7;
                break;
            case R.id.R37:
                selection.row = 3;
                selection.column = 7;
                break;
            case R.id.R47:
                selection.row = 4;
                selection.column = 7;
                break;
            case R.id.R57:
                selection.row = 5;
                selection.column = 7;
                break;
            case R.id.R67:
                selection.row = 6;
                selection.column = 7;
                break;
            case R.id.R77:
                selection.row = 7;
                selection.column = 7;
                break;
            // A view outside the grid leaves selection on the last tapped square, and the rest of
            // the method runs on that square.
            default:
                break;
        }

        // MOVEMENT

        // MAKE SELECTION
        if (!pieceSelected) {
            // Tapping an empty square or an opponent's piece with nothing selected does nothing.
            // The early return skips both the previousSelection update and the redraw.
            if (board[selection.getRow()][selection.getColumn()].getPiece() == null) {
                highlightThreats();
                return;
            } else if (board[selection.getRow()][selection.getColumn()].getPiece().isWhite() != whiteTurn) {
                highlightThreats();
                return;
            } else {
                // The new list comes from the piece's own getMoves for this square and the current
                // board.
                legalMoves.clear();
                legalMoves = board[selection.getRow()][selection.getColumn()].getPiece().getMoves(selection,
                        board);

                // The selected square takes the selection colour, and highlightMoves then colours
                // each target.
                squareViews[selection.getRow()][selection.getColumn()].setBackgroundResource(
                        R.color.chess_colorSelected);

                highlightMoves(legalMoves);
                pieceSelected = true;
            }
        }
        // MOVE PIECE
        else {
            // Second tap on an empty square: if it is not one of the listed targets, the selection
            // is dropped and no move is made.
            if (board[selection.getRow()][selection.getColumn()].getPiece() == null) {
                if (!containsPosition(legalMoves, selection)) {
                    resetSquareColor(previousSelection);
                    clearHighlights(legalMoves);
                    pieceSelected = false;
                } else {
                    // The snapshot is taken before the board changes, so it holds the position
                    // before this move and undo returns to it.
                    pushHistory();
                    if (board[selection.getRow()][selection.getColumn()].getPiece() instanceof KingMoves) {
                        if (board[selection.getRow()][selection.getColumn()].getPiece().isWhite() != whiteTurn)
                            gameOverView.setVisibility(View.VISIBLE);
                    }

                    // The target gets the piece before the source is cleared; in the other order
                    // the piece reference would be lost.
                    board[selection.getRow()][selection.getColumn()].piece =
                            board[previousSelection.getRow()][previousSelection.getColumn()].getPiece();
                    board[previousSelection.getRow()][previousSelection.getColumn()].piece = null;
                    // clearHighlights resets the target colours and resetSquareColor resets the
                    // old square. The turn flips before checkPromotion, which reads the piece's
                    // own colour rather than whiteTurn.
                    highlightThreats();
                    clearHighlights(legalMoves);
                    pieceViews[previousSelection.getRow()][previousSelection.getColumn()].setBackgroundResource(0);
                    resetSquareColor(previousSelection);
                    pieceSelected = false;
                    whiteTurn = !whiteTurn;
                    checkPromotion();
                }
            } else if (board[selection.getRow()][selection.getColumn()].getPiece() == null) {
                highlightThreats();
                return;
            } else if (board[selection.getRow()][selection.getColumn()].getPiece() != null) {

                // Second tap on an opponent's piece: a listed target is a capture, and any other
                // tap drops the selection.
                if (board[selection.getRow()][selection.getColumn()].getPiece().isWhite() != whiteTurn) {
                    if (!containsPosition(legalMoves, selection)) {
                        resetSquareColor(previousSelection);
                        clearHighlights(legalMoves);
                        pieceSelected = false;
                    } else {
                        pushHistory();

                        // Taking a king of the other side shows the game-over label only; onClick
                        // never reads it, and undo hides it again.
                        if (board[selection.getRow()][selection.getColumn()].getPiece() instanceof KingMoves) {
                            if (board[selection.getRow()][selection.getColumn()].getPiece().isWhite() != whiteTurn)
                                gameOverView.setVisibility(View.VISIBLE);
                        }

                        // Overwriting the target square is the capture; the taken piece is left
                        // only in the history snapshot.
                        board[selection.getRow()][selection.getColumn()].piece =
                                board[previousSelection.getRow()][previousSelection.getColumn()].getPiece();
                        board[previousSelection.getRow()][previousSelection.getColumn()].piece = null;
                        clearHighlights(legalMoves);
                        pieceViews[previousSelection.getRow()][previousSelection.getColumn()].setBackgroundResource(
                                0);
                        resetSquareColor(previousSelection);
                        pieceSelected = false;
                        whiteTurn = !whiteTurn;
                        checkPromotion();
                    }
                } else {
                    if (board[selection.getRow()][selection.getColumn()].getPiece().isWhite() != whiteTurn) {
                        highlightThreats();
                        return;
                    } else {
                        // Tapping another piece of one's own side moves the selection to it: the
                        // old square and old targets lose their colours before the new moves are
                        // computed.
                        resetSquareColor(previousSelection);
                        clearHighlights(legalMoves);

                        legalMoves.clear();
                        legalMoves = board[selection.getRow()][selection.getColumn()].getPiece().getMoves(
                                selection, board);

                        squareViews[selection.getRow()][selection.getColumn()].setBackgroundResource(
                                R.color.chess_colorSelected);

                        highlightMoves(legalMoves);
                        pieceSelected = true;
                    }
                }
            }
        }

        // The copy is needed because later taps write into selection in place; without it
        // previousSelection would follow every tap. redrawBoard then repaints every piece image.
        highlightThreats();
        previousSelection = new BoardPosition(selection.getRow(), selection.getColumn());
        redrawBoard();
    }

    /**
     * Runs right after a move, while selection is still the destination square. A white pawn on
     * column 0 or a black pawn on column 7 opens the picker, rotated 180 degrees for black so it
     * is upside down. The picker blocks onClick until pawnChoice hides it.
     */
    public final void checkPromotion() {
        if (board[selection.getRow()][selection.getColumn()].getPiece() instanceof PawnMoves) {
            if (board[selection.getRow()][selection.getColumn()].getPiece().isWhite()) {
                if (selection.getColumn() == 0) {
                    pawnChoices.setVisibility(View.VISIBLE);
                    pawnChoices.setRotation(0);
                }
            } else {
                if (selection.getColumn() == 7) {
                    pawnChoices.setVisibility(View.VISIBLE);
                    pawnChoices.setRotation(180);
                }
            }
        }
        highlightThreats();
    }

    /**
     * Colours the square of every king that some piece of the other side can move onto. Each
     * king first gets its plain colour, unless it is the selected piece, so a check that has been
     * blocked no longer shows. Each piece's full move list from getMoves is then scanned. A king
     * found on a target square gets its plain colour, and then the danger colour if the moving
     * piece belongs to the other side. Squares without a king are never touched, so other
     * highlights stay as they are.
     */
    public final void highlightThreats() {

        // Reused for each piece's move list; every occupied square is scanned, so getMoves runs
        // once per piece on each call.
        ArrayList<BoardPosition> threats = new ArrayList<>();

        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                // A selected king keeps its selection colour during this reset; any other king
                // goes back to its plain colour.
                if (board[i][j].getPiece() instanceof KingMoves
                        && !(pieceSelected && selection.getRow() == i && selection.getColumn() == j)) {
                    resetSquareColor(new BoardPosition(i, j));
                }
            }
        }

        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                if (board[i][j].getPiece() != null) {
                    threats.clear();
                    BoardPosition piecePosition = new BoardPosition(i, j);
                    // Moves are taken from getMoves as listed for the piece, with no check on
                    // whose turn it is.
                    threats = board[i][j].getPiece().getMoves(piecePosition, board);

                    for (int k = 0; k < threats.size(); k++) {
                        if (board[threats.get(k).getRow()][threats.get(k).getColumn()].getPiece() instanceof KingMoves) {
                            // Worked parity: a king on (4,7) has sum 11, odd, so it first gets the
                            // light colour, and the danger colour follows only if the piece that
                            // reaches it is of the other side.
                            if ((threats.get(k).getRow() + threats.get(k).getColumn()) % 2 == 0) {
                                squareViews[threats.get(k).getRow()][threats.get(k).getColumn()].setBackgroundResource(
                                        R.color.chess_colorBoardDark);
                            } else {
                                squareViews[threats.get(k).getRow()][threats.get(k).getColumn()].setBackgroundResource(
                                        R.color.chess_colorBoardLight);
                            }
                            if (board[i][j].getPiece().isWhite() !=
                                    board[threats.get(k).getRow()][threats.get(k).getColumn()].getPiece().isWhite()) {
                                squareViews[threats.get(k).getRow()][threats.get(k).getColumn()].setBackgroundResource(
                                        R.color.chess_colorKingInDanger);
                            }
                        }
                    }
                }
            }
        }
    }

    public void pushHistory() {
        // The count rises first, so the new snapshot goes to index moveCount - 1, the number of
        // moves made before this one. add inserts rather than replaces: after an undo, older
        // entries past that index are pushed one place right and are never read. Example: after
        // two moves and one undo, moveCount is 1, so the next push inserts at index 1.
        moveCount++;
        BoardSquare[][] current = new BoardSquare[8][8];
        history.add(moveCount - 1, current); //create empty board array in history
        // Fresh BoardSquare objects keep the snapshot apart from the live squares, whose piece
        // fields change on every move.
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                history.get(moveCount - 1)[i][j] = new BoardSquare(null);
            }
        }

        // Each square of the snapshot gets the piece that getPiece returns for the live square.
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                if (board[i][j].getPiece() == null) {
                    history.get(moveCount - 1)[i][j].piece = null;
                } else {
                    history.get(moveCount - 1)[i][j].piece = board[i][j].getPiece();
                }
            }
        }
    }

    /**
     * Runs for a picker button. It relies on selection still being the promoted pawn's square,
     * which holds because onClick returns early while the picker is visible. Column 0 means the
     * pawn was white and column 7 means it was black. The new piece replaces the pawn, and its
     * image is set here directly.
     */
    public void pawnChoice(View v) {

        switch (v.getId()) {
            case (R.id.pawn_bishop):
                if (selection.getColumn() == 0) {
                    board[selection.getRow()][selection.getColumn()].piece = new BishopMoves(true);

                    pieceViews[selection.getRow()][selection.getColumn()].setBackgroundResource(
                            R.drawable.chess_white_bishop);
                } else {
                    board[selection.getRow()][selection.getColumn()].piece = new BishopMoves(false);

                    pieceViews[selection.getRow()][selection.getColumn()].setBackgroundResource(
                            R.drawable.chess_black_bishop);
                }
                break;
            case (R.id.pawn_knight):
                if (selection.getColumn() == 0) {
                    board[selection.getRow()][selection.getColumn()].piece = new KnightMoves(true);

                    pieceViews[selection.getRow()][selection.getColumn()].setBackgroundResource(
                            R.drawable.chess_white_knight);
                } else {
                    board[selection.getRow()][selection.getColumn()].piece = new KnightMoves(false);

                    pieceViews[selection.getRow()][selection.getColumn()].setBackgroundResource(
                            R.drawable.chess_black_knight);
                }
                break;
            // The queen button builds a RookMoves, the class the starting queens use, so
            // redrawBoard later draws it with the queen image.
            case (R.id.pawn_queen):
                if (selection.getColumn() == 0) {
                    board[selection.getRow()][selection.getColumn()].piece = new RookMoves(true);

                    pieceViews[selection.getRow()][selection.getColumn()].setBackgroundResource(
                            R.drawable.chess_white_queen);
                } else {
                    board[selection.getRow()][selection.getColumn()].piece = new RookMoves(false);

                    pieceViews[selection.getRow()][selection.getColumn()].setBackgroundResource(
                            R.drawable.chess_black_queen);
                }
                break;
            case (R.id.pawn_rook):
                if (selection.getColumn() == 0) {
                    board[selection.getRow()][selection.getColumn()].piece = new Rook(true);

                    pieceViews[selection.getRow()][selection.getColumn()].setBackgroundResource(
                            R.drawable.chess_white_rook);
                } else {
                    board[selection.getRow()][selection.getColumn()].piece = new Rook(false);

                    pieceViews[selection.getRow()][selection.getColumn()].setBackgroundResource(
                            R.drawable.chess_black_rook);
                }
                break;
        }

        // Hiding the picker lets onClick take taps again. The choice adds no snapshot, so undo
        // returns to the position before the pawn moved.
        pawnChoices.setVisibility(View.INVISIBLE);
    }

    /**
     * Does nothing when moveCount is 0. Otherwise it restores the snapshot at moveCount - 1.
     * Example: after two moves moveCount is 2, undo loads history[1], the position before move
     * two, and leaves moveCount at 1.
     */
    public void undo(View v) {

        if (moveCount > 0) {

            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    // The pieces are copied into the existing board squares, so the snapshot's own
                    // squares are never shared with the live board.
                    if (history.get(moveCount - 1)[i][j].getPiece() == null) {
                        board[i][j].piece = null;
                    } else {
                        board[i][j].piece = history.get(moveCount - 1)[i][j].getPiece();
                    }
                }
            }

            moveCount--;
            redrawBoard();

            // Puts every square back to its plain parity colour, which drops selection and target
            // colours. It also erases the threat colours that redrawBoard just painted, so
            // highlightThreats must run after this loop.
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if ((i + j) % 2 == 0) {
                        squareViews[i][j].setBackgroundResource(
                                R.color.chess_colorBoardDark);
                    } else {
                        squareViews[i][j].setBackgroundResource(
                                R.color.chess_colorBoardLight);
                    }
                }
            }

            highlightThreats();

            // Each snapshot covers one move, so one undo hands the turn back to the side that made
            // it.
            whiteTurn = !whiteTurn;
            // A piece selected before the undo is let go, with the moves it was offered.
            pieceSelected = false;
            gameOverView.setVisibility(View.INVISIBLE);
            // An undone promotion takes its picker away, or a choice would land on the restored square.
            pawnChoices.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets every piece view from the board: the image for the piece's class and colour, or no
     * background on an empty square. It then recolours threatened kings.
     */
    public final void redrawBoard() {
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                Piece pieceToCheck = board[i][j].getPiece();
                if (board[i][j].getPiece() != null) {

                    // 6 matches no case, so a piece of any class not tested below keeps its
                    // previous image.
                    int currentPiece = 6;

                    // The first matching instanceof test decides the image; RookMoves is drawn as
                    // a queen and Rook as a rook.
                    if (pieceToCheck instanceof KingMoves) {
                        currentPiece = 0;
                    } else if (pieceToCheck instanceof RookMoves) {
                        currentPiece = 1;
                    } else if (pieceToCheck instanceof Rook) {
                        currentPiece = 2;
                    } else if (pieceToCheck instanceof BishopMoves) {
                        currentPiece = 3;
                    } else if (pieceToCheck instanceof KnightMoves) {
                        currentPiece = 4;
                    } else if (pieceToCheck instanceof PawnMoves) {
                        currentPiece = 5;
                    }

                    switch (currentPiece) {
                        case 0:     // King
                            if (pieceToCheck.isWhite()) {
                                pieceViews[i][j].setBackgroundResource(R.drawable.chess_white_king);
                            } else {
                                pieceViews[i][j].setBackgroundResource(R.drawable.chess_black_king);
                            }
                            break;
                        case 1:     // Queen
                            if (pieceToCheck.isWhite()) {
                                pieceViews[i][j].setBackgroundResource(R.drawable.chess_white_queen);
                            } else {
                                pieceViews[i][j].setBackgroundResource(R.drawable.chess_black_queen);
                            }
                            break;
                        case 2:     // Rook
                            if (pieceToCheck.isWhite()) {
                                pieceViews[i][j].setBackgroundResource(R.drawable.chess_white_rook);
                            } else {
                                pieceViews[i][j].setBackgroundResource(R.drawable.chess_black_rook);
                            }
                            break;
                        case 3:     // Bishop
                            if (pieceToCheck.isWhite()) {
                                pieceViews[i][j].setBackgroundResource(R.drawable.chess_white_bishop);
                            } else {
                                pieceViews[i][j].setBackgroundResource(R.drawable.chess_black_bishop);
                            }
                            break;
                        case 4:         // Knight
                            if (pieceToCheck.isWhite()) {
                                pieceViews[i][j].setBackgroundResource(R.drawable.chess_white_knight);
                            } else {
                                pieceViews[i][j].setBackgroundResource(R.drawable.chess_black_knight);
                            }
                            break;
                        case 5:         // Pawn
                            if (pieceToCheck.isWhite()) {
                                pieceViews[i][j].setBackgroundResource(R.drawable.chess_white_pawn);
                            } else {
                                pieceViews[i][j].setBackgroundResource(R.drawable.chess_black_pawn);
                            }
                            break;
                    }
                } else {
                    // Clearing empty squares removes the image left on a square a piece has moved
                    // away from.
                    pieceViews[i][j].setBackgroundResource(0);
                }
            }
        }
        highlightThreats();
    }

    /**
     * Empty targets get the available colour and occupied ones the danger colour.
     */
    public void highlightMoves(ArrayList<BoardPosition> moves) {
        // Colours are not saved before painting; clearHighlights later puts each target back to
        // its parity colour.
        for (int i = 0; i < moves.size(); i++) {
            if (board[moves.get(i).getRow()][moves.get(i).getColumn()].getPiece() == null) {
                squareViews[moves.get(i).getRow()][moves.get(i).getColumn()].setBackgroundResource(
                        R.color.chess_colorPositionAvailable);
            } else {
                squareViews[moves.get(i).getRow()][moves.get(i).getColumn()].setBackgroundResource(
                        R.color.chess_colorDanger);
            }
        }
    }

    /**
     * Puts each listed square back to its parity colour. The list is the same legalMoves that
     * highlightMoves painted, so the two calls cover exactly the same squares. Any king danger
     * colour on these squares is lost until highlightThreats runs again.
     */
    public final void clearHighlights(ArrayList<BoardPosition> moves) {
        for (int i = 0; i < moves.size(); i++) {
            // Worked parity: (0,0) sums to 0, so it is dark; (0,1) sums to 1, so it is light.
            if ((moves.get(i).getRow() + moves.get(i).getColumn()) % 2 == 0) {
                squareViews[moves.get(i).getRow()][moves.get(i).getColumn()].setBackgroundResource(
                        R.color.chess_colorBoardDark);
            } else {
                squareViews[moves.get(i).getRow()][moves.get(i).getColumn()].setBackgroundResource(
                        R.color.chess_colorBoardLight);
            }
        }
    }

    /**
     * Restores one square to its plain colour by the parity rule. Callers pass previousSelection
     * only while a piece is selected, which is when it has been set.
     */
    public final void resetSquareColor(BoardPosition square) {
        // Example: (3,4) sums to 7, which is odd, so the square gets the light colour.
        if ((square.getRow() + square.getColumn()) % 2 == 0) {
            squareViews[square.getRow()][square.getColumn()].setBackgroundResource(
                    R.color.chess_colorBoardDark);
        } else {
            squareViews[square.getRow()][square.getColumn()].setBackgroundResource(
                    R.color.chess_colorBoardLight);
        }
    }

    /**
     * Compares row and column values rather than object identity, because selection and the listed
     * targets are separate objects. An empty list gives false, and the search stops at the first
     * match.
     */
    public final boolean containsPosition(ArrayList<BoardPosition> list, BoardPosition target) {

        Boolean containsPosition = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getRow() == target.getRow() && list.get(i).getColumn() == target.getColumn()) {
                containsPosition = true;
                break;
            }
        }
        return containsPosition;
    }
}
