/*
 * Author details nested in an Article; of its five string fields, only the author name and
 * workplace have getters.
 */
package app.model2;

public class AuthorDetail {

    @k7.b_2("author_name")
    private String authorName;

    @k7.b_2("author_title")
    private String authorTitle;

    @k7.b_2("works_at")
    private String worksAt;

    @k7.b_2("author_company")
    private String authorCompany;

    @k7.b_2("client_name")
    private String clientName;

    public String getAuthorName() {
        return authorName;
    }

    public String getWorksAt() {
        return worksAt;
    }
}
