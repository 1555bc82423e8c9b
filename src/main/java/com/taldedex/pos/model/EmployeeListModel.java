/*
 * The iGetEmployeeData reply (iPOSemployees and iPOSEmpRoles). It is the same data as the employee
 * part of the location details, so it reuses LocationModel.GetEmployeeDataResponseModel and its
 * nested IPOSemployees and IPOSEmpRoles (reachable here as EmployeeListModel.IPOSemployees etc.).
 */
package com.taldedex.pos.model;

public class EmployeeListModel extends LocationModel.GetEmployeeDataResponseModel {
}
