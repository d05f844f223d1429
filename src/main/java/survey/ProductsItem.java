/*
 * Gson model for a survey product with an id, code, name and type, all kept as Strings.
 */
package survey;

import com.google.gson.annotations.SerializedName;

public class ProductsItem{

	@SerializedName("product_id")
	private String productId;

	@SerializedName("product_code")
	private String productCode;

	@SerializedName("product_name")
	private String productName;

	@SerializedName("product_type")
	private String productType;

	public String getProductId(){
		return productId;
	}

	public String getProductName(){
		return productName;
	}

	public String getProductType() {
		return productType;
	}

	@Override
	public String toString(){
		return 
			"ProductsItem{" + 
			"product_id = '" + productId + '\'' + 
			",product_code = '" + productCode + '\'' + 
			",product_name = '" + productName + '\'' + 
			"}";
		}
}
