package galsanex;

/**
 * The AR reports data the AR reports cache stores and loads (kept as Gson reads it).
 */
public class ArReports {
}
